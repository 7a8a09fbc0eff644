/*
 * Keeps local sync data tied to the device locale and lets a broadcast force a sync. Construction
 * subscribes to locale changes, registers the force-sync receiver and attaches observers to both
 * work queries. It then cancels pending sync work and, off the calling thread, compares the stored
 * locale with the detected one. finalize undoes every registration made during construction.
 * clearAllData is the single path that wipes work, tables and preferences.
 */
package com.qualeren.sdk.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.qualeren.sdk.internal.BackgroundTask
import com.qualeren.sdk.internal.framework.data.LocaleTracker
import com.qualeren.sdk.internal.framework.data.PreferenceStore
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import schedulers.SchedulerProvider

/**
 * This class is responsible for:
 * - clearing all local data when the locale changes
 * - triggering a sync on the force sync broadcast
 */
internal class SyncRepository internal constructor(
    internal val context: Context,
    internal val preferences: PreferenceStore,
    internal val proxy: DatabaseHolder,
    internal val localeDetector: LocaleTracker,
    internal val syncLog: SyncLog,
    internal val syncWorkerLauncher: SyncScheduler,
    internal val syncTableCleaner: SyncProxyHolder,
    internal val syncMonitor: SyncMonitor,
    internal val syncStatusRepository: SyncStatusRepository
) {
    /**
     * The subscription starts at construction and lives until finalize disposes it. Each emitted
     * locale that differs from currentLocale wipes all data, and only IllegalStateException is
     * caught, so any other error reaches the subscriber.
     */
    private val localeSubscription = localeDetector.localeFlow
        .subscribeOn(SchedulerProvider.background())
        .observeOn(SchedulerProvider.background())
        .subscribe(
            { locale ->
                if (locale != localeDetector.currentLocale) {
                    try {
                        clearAllData()
                    } catch (e: IllegalStateException) {
                        syncLog.error(e, "** Error during clearAllData() **")
                    }
                }
            }
        )

    private val syncReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The action check repeats the filter, so intents for other actions that reach
            // onReceive are ignored.
            if (intent?.action == "com.qualeren.sdk.intent.action.FORCE_SYNC") {
                syncLog.info("Received force sync broadcast")
                // Passes null instead of the seconds delay used after a failure.
                syncWorkerLauncher.scheduleSyncRefresher(null)
            }
        }
    }

    /**
     * Each query gets its own LiveData, and both the monitor's observer and a second callback are
     * attached to it below.
     */
    private val refresherWorkInfo = syncMonitor.observeWorkInfo(syncMonitor.refresherRequest)
    private val refresherCallback = app.main.CallbackDispatcher(syncMonitor, 3)
    private val diffWorkInfo = syncMonitor.observeWorkInfo(syncMonitor.diffSyncRequest)
    private val diffCallback = com.qualeren.sdk.analytics.AnalyticsCallbackWrapper(syncMonitor, 3)

    init {
        // From API 33 the receiver is registered as not exported, so other apps cannot deliver the
        // action. Older versions lack the flag and use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                syncReceiver,
                IntentFilter("com.qualeren.sdk.intent.action.FORCE_SYNC"),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(
                syncReceiver,
                IntentFilter("com.qualeren.sdk.intent.action.FORCE_SYNC")
            )
        }
        // observeForever binds to no lifecycle, so these observers stay active until finalize
        // removes them.
        refresherWorkInfo.run {
            observeForever(syncMonitor.refresherObserver)
            observeForever(refresherCallback)
        }
        diffWorkInfo.run {
            observeForever(syncMonitor.diffObserver)
            observeForever(diffCallback)
        }

        // At startup, pending sync work is cancelled, before the start schedules the refresher
        // anew. If a stored locale exists and differs from the detected one, local data is wiped.
        // With no stored locale, nothing is cleared.
        syncWorkerLauncher.cancelSyncWork()
        BackgroundTask.runAsync({
            localeDetector.currentLocale?.run {
                if (this != localeDetector.detectLocale()) {
                    syncLog.info("** Performing sync reset as a result of cancellation. **")
                    try {
                        clearAllData()
                    } catch (e: IllegalStateException) {
                        syncLog.error(e, "** Error during clearAllData() **")
                    }
                }
            }
        }, null)
    }

    /**
     * Every receiver, observer and subscription added in construction is released here, and the
     * same LiveData and observer instances are passed back.
     */
    fun finalize() {
        context.unregisterReceiver(syncReceiver)
        syncMonitor.run {
            refresherWorkInfo.run {
                removeObserver(refresherObserver)
                removeObserver(refresherCallback)
            }
            diffWorkInfo.run {
                removeObserver(diffObserver)
                removeObserver(diffCallback)
            }
        }
        localeSubscription.dispose()
    }

    /**
     * Cancels pending sync work first, then empties the database, the FTS tables and all
     * preferences. Both callers catch only IllegalStateException.
     */
    private fun clearAllData() {
        syncWorkerLauncher.cancelSyncWork()
        proxy.database.clearAllTables()
        syncTableCleaner.clearFtsTables()
        preferences.clearAll()
    }
}
