/*
 * Watches WorkManager state for two kinds of sync work and logs each change. The refresher query
 * matches the unique work name Sync-Refresher in SUCCEEDED or FAILED state. The diff query matches
 * the MochaSdk-DiffSync tag in SUCCEEDED state. observeWorkInfo turns either query into LiveData,
 * to which the matching observer is attached. A failed refresher run is logged and the refresher
 * is rescheduled with a delay that grows with the attempt count.
 */
package com.qualeren.sdk.sync

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkInfo.State
import androidx.work.WorkManager
import androidx.work.WorkQuery

/**
 * This class reacts to state changes of the sync work in WorkManager.
 *
 * Receive logs regarding changes in work status here
 */
internal class SyncMonitor internal constructor(
    internal val context: Context,
    @JvmField internal val syncLog: SyncLog,
    @JvmField internal val syncWorkerLauncher: SyncScheduler
) {
    /**
     * Only finished refresher runs, successful or failed, reach refresherObserver through this
     * query.
     */
    internal val refresherRequest = WorkQuery.Builder.fromUniqueWorkNames(
        listOf("Sync-Refresher")
    ).addStates(
        listOf(
            State.SUCCEEDED,
            State.FAILED
        )
    ).build()

    /**
     * The query selects work by tag rather than unique name and admits only the SUCCEEDED state.
     */
    internal val diffSyncRequest = WorkQuery.Builder.fromTags(
        listOf("MochaSdk-DiffSync")
    ).addStates(
        listOf(State.SUCCEEDED)
    ).build()

    /**
     * Each emission carries the full matching list, so every matching WorkInfo is handled on every
     * change.
     */
    internal val refresherObserver =
        Observer<List<WorkInfo>> { workInfoList ->
            workInfoList.forEach {
                when (it.state) {
                    State.SUCCEEDED -> {
                        syncLog.info("Sync refresher request SUCCEEDED.")
                    }
                    State.FAILED -> {
                        // The delay grows linearly, so with runAttemptCount 2 it is three times
                        // SYNC_REFRESHER_RETRY_TIME_SECONDS.
                        val newRetryDelay: Long =
                            Constants.Work.SYNC_REFRESHER_RETRY_TIME_SECONDS *
                                (it.runAttemptCount + 1)
                        syncLog.error(
                            Throwable(
                                "Sync refresher request FAILED - " +
                                    "scheduling one-time DiffSync request in " +
                                    "$newRetryDelay seconds"
                            ),
                            "SyncMonitor has detected that SyncWorker has failed."
                        )
                        // The computed delay is handed to the scheduler in seconds, the same unit
                        // as the constant.
                        syncWorkerLauncher.scheduleSyncRefresher(newRetryDelay)
                    }
                    else -> {
                        syncLog.info("Sync refresher request state ${it.state}")
                    }
                }
            }
        }

    /**
     * Logs the state of each tagged diff sync work item and does not reschedule anything.
     */
    internal val diffObserver =
        Observer<List<WorkInfo>> { workInfoList ->
            workInfoList.forEach {
                when (it.state) {
                    State.SUCCEEDED -> {
                        syncLog.info("Diff sync request SUCCEEDED.")
                    }
                    State.FAILED -> {
                        syncLog.error(
                            Throwable("Diff sync request FAILED"),
                            "SyncMonitor has detected that DiffSyncWorker has failed."
                        )
                    }
                    else -> {
                        syncLog.info("Diff sync request state ${it.state}")
                    }
                }
            }
        }

    /**
     * The returned LiveData emits again whenever matching work changes, but only while it has an
     * observer.
     */
    fun observeWorkInfo(query: WorkQuery): LiveData<List<WorkInfo>> =
        WorkManager.getInstance(context).getWorkInfosLiveData(query)
}
