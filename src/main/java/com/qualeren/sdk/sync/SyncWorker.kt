/*
 * Retryable worker that looks up the SyncDataType whose key equals the "campaign-id" input and
 * runs the task that SyncFactory creates for it. The worker itself is passed, through
 * SyncWorkerValueSupplier, as the task's cancel source. Exceptions thrown during the sync are
 * wrapped, logged, optionally tracked and reported as SyncFailed. The result then maps to a
 * WorkManager Result: success or cancellation give success, failure gives failure with output
 * data, and any other observer gives failure with no data.
 */
package com.qualeren.sdk.sync

import android.content.Context
import androidx.work.WorkerParameters
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.events.internal.track.CollectionUtils2
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.data.SyncDataType
import com.qualeren.sdk.internal.framework.workers.RetryWorker
import com.qualeren.sdk.sync.di.SyncComponent

/**
 * Runs the sync for the data type named by the "campaign-id" input.
 */
internal class SyncWorker(context: Context, params: WorkerParameters) :
    RetryWorker(context, params) {

    lateinit var syncConfiguration: SyncFlags

    lateinit var syncLog: SyncLog

    lateinit var syncFactory: SyncFactory

    override fun doRetryableWork(): Result {
        val component = MochaSdkInternal.sync as SyncComponent
        syncConfiguration = component.syncNotifierProvider.get()
        syncLog = component.syncEngineProvider.get()
        syncFactory = component.syncProvider.get()

        val idTag = inputData.getString("campaign-id")
        // A missing id or an unmatched key throws here, outside the try below, so the exception
        // leaves doRetryableWork rather than becoming SyncFailed.
        val type = idTag?.let { id -> SyncDataType.values().firstOrNull { it.key == id } }
            ?: throw MochaSdkException("No campaign id specified for SyncWorker")
        val initial = inputData.getBoolean("initial-sync", false)
        syncLog.status("$type (Started)")

        val result = try {
            // If the worker is already stopped, no task is created and the result is reported as
            // cancelled.
            if (isStopped) {
                SyncCancelled(type)
            } else {
                syncFactory.create(type, initial, SyncWorkerValueSupplier(this)).execute()
            }
        } catch (e: Exception) {
            // The wrapped exception is always logged, but it is passed to trackError only when
            // syncConfiguration.enabled is true.
            MochaSdkException("Exception in SyncWorker/$type: ${e.message}", e).also {
                syncLog.error(it, "Error in sync")
                if (syncConfiguration.enabled) androidx.navigation.u_2.e().trackError(it)
            }
            SyncFailed(type)
        }

        // A cancelled sync counts as success with null flags, so WorkManager does not record
        // cancellation as a failure. The else branch covers any other SyncObserver implementation.
        return when (result) {
            is SyncSucceeded -> Result.success(
                CollectionUtils2.syncWorkData(result.campaignId, result.initialSync, result.complete)
            )
            is SyncFailed -> Result.failure(CollectionUtils2.syncWorkData(result.campaignId, null, null))
            is SyncCancelled -> Result.success(CollectionUtils2.syncWorkData(result.campaignId, null, null))
            else -> Result.failure()
        }
    }
}
