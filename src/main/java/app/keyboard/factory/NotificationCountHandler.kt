/*
 * Keeps a toolbar button's set of ids saved in private preferences while the button is inactive.
 * When the button turns inactive, it loads the ids once and then polls them every 15 minutes.
 * Turning the button active, or a host pause, stops the polling, and onResume starts it again.
 * bind must run before any lifecycle callback, because it sets the lateinit fields and registers
 * this handler as an observer.
 */
package app.keyboard.factory

import android.content.Context
import androidx.core.content.edit
import app.ui.DualProvider
import com.qualeren.sdk.internal.framework.data.SdkPreferences
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class NotificationCountHandler(
    private val lifecycleOwner: LifecycleOwner,
    private val schedulers: DualProvider,
    context: Context,
) : LifecycleListener {
    private val prefs = SdkPreferences.getNamedPreferences(context, "ButtonNotificationCountHandler", Context.MODE_PRIVATE)
    private var refreshJob: Disposable? = null
    private var subscription: Disposable? = null
    /**
     * Last active value the button listener saw; it starts false, so a first notify with the
     * button inactive does nothing.
     */
    private var notificationsEnabled = false

    lateinit var buttonName: String
    lateinit var button: ToolbarButton
    lateinit var ids: Single<Set<String>>

    fun bind(
        name: String,
        button: ToolbarButton,
        ids: Single<Set<String>>,
    ) {
        buttonName = name
        this.button = button
        this.ids = ids
        lifecycleOwner.addObserver(this)

        button.addListener {
            // Acts only when active changes; the notifyListeners call below re-enters this
            // listener, but the values then match, so it returns at once.
            if (notificationsEnabled != button.active) {
                notificationsEnabled = button.active
                subscription?.dispose()
                refreshJob?.dispose()
                if (this.button.active) {
                    this.button.notificationCount = 0
                    this.button.notifyListeners()
                } else {
                    // Inactive: the ids load once and are saved, and polling starts only after
                    // success; an error is logged and polling does not start.
                    subscription = this.ids.subscribeOn(schedulers.first)
                        .observeOn(schedulers.second)
                        .doAfterSuccess { startPolling() }
                        .subscribe(
                            {
                                log().debug("found loader result, update ids count ${it.size}")
                                saveButtonIds(it)
                            },
                            log()::debug,
                        )
                }
            }
        }
    }

    override fun onPause() {
        // Clears the first-open flag on the first pause only; later pauses find it already false.
        if (prefs.getBoolean(KEY_FIRST_OPEN, true)) {
            prefs.edit { putBoolean(KEY_FIRST_OPEN, false) }
        }
        refreshJob?.dispose()
    }

    override fun onResume() {
        startPolling()
    }

    fun startPolling() {
        // No polling while the button is active, so onResume does nothing then.
        if (button.active) return
        refreshJob?.dispose()
        // Emits at once, then every 15 minutes; disposing the previous job first keeps a single
        // timer running.
        refreshJob = Observable.interval(
            0, 15, TimeUnit.MINUTES,
            Schedulers.computation(),
        ).doOnNext {
            log().debug("firing refresh")
        }.observeOn(schedulers.second)
            .subscribeOn(schedulers.first)
            .subscribe {
                log().debug("checking for missed posts ${ids.javaClass.simpleName}")
                ids.subscribe(
                    { newIds ->
                        log().debug("found polling result, update count ${newIds.size}")
                        saveButtonIds(newIds)
                    },
                    log()::debug,
                )
            }
    }

    /**
     * Replaces the saved set, using the button's name as the key.
     */
    fun saveButtonIds(ids: Set<String>) {
        prefs.edit { putStringSet(buttonName, ids) }
    }

    override fun onStart() {}
    override fun onStop() {}
    override fun onDestroy() {}
    override fun onCreate() {}
    override fun onAttach() {}

    companion object {
        private const val KEY_FIRST_OPEN = "app_first_open"
    }
}
