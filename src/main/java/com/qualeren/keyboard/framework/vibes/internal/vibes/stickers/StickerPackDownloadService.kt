/*
 * Started service that downloads sticker packs by id and reports on them. A Download command drops
 * ids already pending and then runs one repository stream per new pack. Each emission becomes a
 * Downloading status, completion becomes Downloaded, and an error becomes DownloadError. A
 * ResendStatus command repeats the last status. Every status passes through sendStatus, which
 * records it and sends a local broadcast. Success and failure also push a string resource id
 * through a shared subject to lifecycle-bound observers, but only while progressReceiver is null.
 */
package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

import android.annotation.SuppressLint
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.sdk.Vibe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.Serializable
import java.util.LinkedHashSet
import javax.inject.Inject
import app.vibes2.VibeRepository as VibesRepository
import app.ui.DualProvider
import vibesinjection.component

internal class StickerPackDownloadService : Service() {

    @Inject
    lateinit var downloader: VibesRepository

    @Inject
    lateinit var schedulers: DualProvider

    private lateinit var localBroadcastManager: LocalBroadcastManager
    private var lastStatus: Status? = null
    private val pendingIds = LinkedHashSet<String>()

    override fun onCreate() {
        // Injection runs before anything else so the injected fields are set before any command
        // arrives.
        component.inject(this)
        super.onCreate()
        localBroadcastManager = LocalBroadcastManager.getInstance(applicationContext)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    enum class Action {
        Download,
        ResendStatus
    }

    @SuppressLint("CheckResult")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.getSerializableExtra("action") as? Action) {
            Action.Download -> {
                // Throws IllegalArgumentException when the "ids" extra is absent. Example: ids [a,
                // b] with a already pending give newIds {b}.
                val newIds = requireNotNull(
                    intent?.getStringArrayExtra("ids")?.toSet()
                ) { "Missing parameter 'ids'" } - pendingIds
                // When every id is already pending, nothing new is subscribed.
                if (newIds.isEmpty()) return super.onStartCommand(intent, flags, startId)
                pendingIds.addAll(newIds)
                // flatMap runs the packs concurrently, and onErrorComplete turns one pack's
                // failure into completion so the other packs keep going.
                Observable.fromIterable(newIds)
                    .flatMap { packId ->
                        downloader.getSetting(Vibe.Type.STICKER, packId)
                            .doOnNext { progress -> sendStatus(Status.Downloading(progress, packId)) }
                            .doOnComplete {
                                sendStatus(Status.Downloaded(packId))
                                reportSuccess()
                            }
                            .doOnError { error -> reportFailure(error, packId) }
                            .onErrorComplete()
                    }
                    .subscribeOn(schedulers.first)
                    .observeOn(schedulers.second)
                    .subscribe()
            }

            Action.ResendStatus -> {
                // Besides repeating the broadcast, a stored Downloaded or DownloadError result
                // also repeats the success or failure message; null means no status has been sent
                // yet.
                when (val lastStatus = lastStatus) {
                    is Status.Downloading -> sendStatus(
                        Status.Downloading(
                            packId = lastStatus.packId,
                            progress = lastStatus.progress,
                        )
                    )

                    is Status.Downloaded -> {
                        sendStatus(Status.Downloaded(lastStatus.packId))
                        reportSuccess()
                    }

                    is Status.DownloadError -> reportFailure(lastStatus.exception, lastStatus.packId)
                    null -> Unit
                }
            }

            null -> Unit
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun sendStatus(status: Status) {
        // Recorded before broadcasting so ResendStatus can repeat it later; Status is
        // Serializable, which lets it travel as an intent extra.
        lastStatus = status
        localBroadcastManager.sendBroadcast(
            Intent("StickerPackDownloadService.status")
                .putExtra("progress", status)
        )
    }

    private fun reportFailure(error: Throwable, packId: String) {
        sendStatus(Status.DownloadError(error, packId))
        // The string message is sent only when no progressReceiver is registered.
        if (progressReceiver == null) {
            statusSubject.onNext(R.string.mocha_vibes_stickers_download_failed)
        }
    }

    private fun reportSuccess() {
        if (progressReceiver == null) {
            statusSubject.onNext(R.string.mocha_vibes_stickers_download_success)
        }
    }

    companion object {
        /**
         * Shared across all instances; when non-null, success and failure messages go only through
         * broadcasts, not through statusSubject.
         */
        var progressReceiver: BroadcastReceiver? = null

        /**
         * A PublishSubject keeps no history, so messages pushed while no observer is subscribed
         * are lost.
         */
        private val statusSubject: PublishSubject<Int> = PublishSubject.create()

        fun observe(
            lifecycle: Lifecycle,
            callback: (Int) -> Unit,
        ) {
            lifecycle.addObserver(ToastLifecycleObserver(callback))
        }
    }

    /**
     * Sent as a Serializable extra; DownloadError carries a Throwable, which is itself
     * Serializable.
     */
    sealed class Status(
        open val packId: String
    ) : Serializable {
        data class DownloadError(
            val exception: Throwable,
            override val packId: String,
        ) : Status(packId)

        data class Downloading(
            val progress: Float,
            override val packId: String,
        ) : Status(packId)

        data class Downloaded(
            override val packId: String,
        ) : Status(packId)
    }

    /**
     * Ties a subscription to statusSubject to a lifecycle: it subscribes on create and disposes on
     * destroy, so callbacks stop with the owner.
     */
    internal class ToastLifecycleObserver(
        private val callback: (Int) -> Unit
    ) : DefaultLifecycleObserver {

        private var disposable: Disposable? = null

        override fun onCreate(owner: LifecycleOwner) {
            disposable = statusSubject.subscribe { result -> callback(result) }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            disposable?.dispose()
        }
    }
}
