/*
 * Collects built-in and custom events, filters them against the remote client config and local
 * opt-outs, then either passes each one to a caller-supplied handler or queues it on an Rx subject
 * that writes it to the events database on an IO thread. trackError and trackInitialEvents both
 * route through trackEvent, so every event passes the same enabled check and allow-list.
 * startEventTracking schedules a periodic WorkManager job that runs EventWorker. Install and
 * first-run events are stored at most once, guarded by preference timestamps.
 */
package com.qualeren.sdk.events

import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.Keep
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkRequest
import com.qualeren.sdk.events.internal.EventWorker
import com.qualeren.sdk.events.internal.data.EventRepository
import com.qualeren.sdk.events.internal.data.EventsDatabaseHolder
import com.qualeren.sdk.internal.assertNotMainThread
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.qualeren.sdk.internal.framework.data.PreferenceStore
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import logging.Logger
import org.threeten.bp.Duration

@Keep
class MochaEventsSdk internal constructor(
    private val context: Context,
    private val preferences: PreferenceStore,
    private val clientConfigLoader: ClientConfigRepository,
    private val proxy: EventsDatabaseHolder,
    private val adapter: EventRepository,
    private val workerLauncher: WorkManagerProvider,
) {
    private val logEventSubject = PublishSubject.create<Event>()
    /**
     * observeOn moves each onNext to an IO thread, so inserts never run on the thread calling
     * trackEvent. Failures for one event are caught inside, so they don't reach onError, which
     * would end the subscription and stop all later saves.
     */
    private val eventDisposable = logEventSubject.subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe({
            assertNotMainThread()
            Logger.info("Save event=${it.event} to database")
            try {
                // The timestamp is taken when the record is saved on the IO thread, not when
                // trackEvent was called.
                val record = adapter.toEventRecord(it, UtcTimestamp(System.currentTimeMillis()))
                proxy.getDatabase().eventDao().insert(record)
            } catch (e: Exception) {
                Logger.error(e, "Error in logEventSubject")
            }
        }, {
            Logger.error(it, "Error in logEventSubject")
        })
    private var optOutEvents = setOf<MochaEventType>()

    // Optional hooks that take over handling of events and errors
    private var customSdkEventHandler: ((Event) -> Unit)? = null
    private var customSdkExceptionHandler: ((Throwable) -> Unit)? = null

    /**
     * The string names of every built-in type; these are allowed by default unless banned or opted
     * out.
     */
    private val mochaEvents = MochaEventType.values().map { it.event }.toSet()

    companion object {
        internal const val EVENT_WORKER_UNIQUE_NAME = "event-worker"

        /** The events SDK of the running SDK's events component. */
        internal val instance: MochaEventsSdk
            get() = (com.qualeren.sdk.internal.MochaSdkInternal.events as com.qualeren.sdk.events.di.EventsComponentImpl).eventsSdk
    }

    @Keep
    internal fun cancelLegacyWork() {
        // Tags of workers scheduled by older releases
        listOf(
            "Event-Tracking",
            "UserActivity-Event",
            "com.qualeren.sdk.internal.framework.events.EventWorker",
            "com.qualeren.sdk.internal.repository.events.DailyEventWorker",
        ).forEach { tag ->
            workerLauncher.getWorkManager().cancelAllWorkByTag(tag)
        }
    }

    /**
     * Replaces the whole opt-out set rather than adding to it, so an empty set re-enables every
     * type.
     */
    @Keep
    internal fun optOutOfTrackingEvents(events: Set<MochaEventType>) {
        this.setOptOutEvents(events)
    }

    @Keep
    internal fun startEventTracking() {
        val m = Data.Builder()
            .putInt("max-retries", 2)
            .build()
        // Runs every 12 hours, only with a network connection. Failed runs back off linearly from
        // one hour (3,600,000 ms), which is already within WorkManager's bounds, so coerceIn
        // leaves it unchanged. REPLACE cancels any job with this unique name and restarts the
        // schedule.
        val workRequest =
            PeriodicWorkRequestBuilder<EventWorker>(
                Duration.ofHours(12).toMillis(),
                TimeUnit.MILLISECONDS
            )
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    Duration.ofHours(1).toMillis()
                        .coerceIn(
                            WorkRequest.MIN_BACKOFF_MILLIS,
                            WorkRequest.MAX_BACKOFF_MILLIS
                        ),
                    TimeUnit.MILLISECONDS
                )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .setRequiresStorageNotLow(false)
                        .setRequiresBatteryNotLow(false)
                        .build()
                )
                .setInputData(m)
                .build()
        workerLauncher.getWorkManager().enqueueUniquePeriodicWork(
            EVENT_WORKER_UNIQUE_NAME,
            ExistingPeriodicWorkPolicy.REPLACE,
            workRequest
        )
    }

    fun setCustomSdkEventHandler(customSdkEventHandler: ((Event) -> Unit)?) {
        this.customSdkEventHandler = customSdkEventHandler
    }

    fun getCustomSdkEventHandler(): ((Event) -> Unit)? {
        return this.customSdkEventHandler
    }

    fun setCustomSdkExceptionHandler(customSdkExceptionHandler: ((Throwable) -> Unit)?) {
        this.customSdkExceptionHandler = customSdkExceptionHandler
    }

    fun getCustomSdkExceptionHandler(): ((Throwable) -> Unit)? {
        return this.customSdkExceptionHandler
    }

    @Keep
    fun trackEvent(event: CustomEvent) {
        trackEvent(event as Event)
    }

    internal fun trackEvent(event: Event) {
        if (clientConfigLoader.getConfig().eventsConfig.enabled) {
            if (computeAllowedEvents().contains(event.event)) {
                Logger.debug("Track allowed event: ${event.event}")
                // Reads the handler once into a local, so the null check and the invoke see the
                // same value. A set handler fully replaces database storage and runs on the
                // caller's thread.
                val customSdkEventHandler = customSdkEventHandler
                if (customSdkEventHandler != null) {
                    customSdkEventHandler.invoke(event)
                } else {
                    logEventSubject.onNext(event)
                }
            } else {
                Logger.info("Won't track disallowed event: ${event.event}")
            }
        } else {
            Logger.warn("Cannot log event: ${event.event} - event tracking is disabled.")
        }
    }

    /**
     * With a custom handler, no event is made. Otherwise the SdkErrorEvent is still dropped if
     * tracking is disabled or its type is banned or opted out.
     */
    internal fun trackError(throwable: Throwable) {
        val customSdkExceptionHandler = customSdkExceptionHandler
        if (customSdkExceptionHandler != null) {
            customSdkExceptionHandler.invoke(throwable)
        } else {
            trackEvent(SdkErrorEvent(throwable))
        }
    }

    internal fun trackInitialEvents() {
        trackInstallEvent()
        trackFirstRunEvent()
    }

    private fun setOptOutEvents(optOutEvents: Set<MochaEventType>) {
        this.optOutEvents = optOutEvents
        Logger.debug("Opt out of events: ${optOutEvents.joinToString()}")
    }

    private fun computeAllowedEvents(): Set<String> {
        val allowedEvents = clientConfigLoader.getConfig().eventsConfig.custom ?: setOf()
        val bannedEvents = clientConfigLoader.getConfig().eventsConfig.disallowed ?: setOf()
        val optedOutEventsString = optOutEvents.map { it.event }.toSet()

        // Bans win over allows. With built-ins {a, b}, custom {c}, disallowed {c} and opt-outs
        // {a}, the result is {b}.
        return ((mochaEvents + allowedEvents) - (bannedEvents + optedOutEventsString))
    }

    /**
     * After disposal, events still queued on the subject are no longer saved.
     */
    fun finalize() {
        eventDisposable.dispose()
    }

    private fun trackInstallEvent() {
        if (preferences.installTime.get() == null) {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
            val installTime = packageInfo.firstInstallTime

            // The time is stored before tracking, so the event is tried only once, even if
            // tracking is disabled or the event is disallowed right now.
            preferences.installTime.set(installTime)

            trackEvent(
                SdkInstallEvent(
                    time = UtcTimestamp(installTime)
                )
            )
        }
    }

    private fun trackFirstRunEvent() {
        if (preferences.firstRunTime.get() == null) {
            val time = System.currentTimeMillis()

            // Stored before tracking, as with install, so the event is tried only once.
            preferences.firstRunTime.set(time)

            trackEvent(
                SdkFirstRunEvent(
                    time = UtcTimestamp(time)
                )
            )
        }
    }
}
