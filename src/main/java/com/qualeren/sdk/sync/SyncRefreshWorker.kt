/*
 * WorkManager worker that runs a non-cancellable CONFIG sync through the SyncFactory from the
 * SyncComponent. Before syncing, it reads the "client_config-sync" preference to decide whether
 * this is a first sync. Any exception becomes SyncFailed. Only a SyncSucceeded result yields
 * success, and that success carries the "initial-sync" flag as output data.
 */
package com.qualeren.sdk.sync

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.data.PreferenceStore
import com.qualeren.sdk.internal.framework.data.SyncDataType
import com.qualeren.sdk.sync.di.SyncComponent

/**
 * Syncs the client configuration and reports whether it had never been synced before.
 */
internal class SyncRefreshWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    lateinit var syncLog: SyncLog

    lateinit var syncFactory: SyncFactory

    lateinit var preferences: PreferenceStore

    override fun doWork(): Result {
        val component = MochaSdkInternal.sync as SyncComponent
        preferences = component.dataStore
        syncLog = component.syncEngineProvider.get()
        syncFactory = component.syncProvider.get()

        syncLog.info("SyncRefreshWorker doWork")

        val type = SyncDataType.CONFIG

        // The flag is read before the sync runs, so it reflects the state before this run rather
        // than after it.
        val initialSync = preferences.getSyncPreference("client_config-sync") == null
        val result = try {
            // This sync is never cancelled
            syncFactory.create(type, false) { false }.execute()
        } catch (e: Exception) {
            // Catching here makes the worker return failure instead of throwing out of doWork.
            syncLog.error(e, "Exception in SyncRefreshWorker")
            SyncFailed(type)
        }
        syncLog.info("SyncRefreshWorker result=$result")

        // Any result other than SyncSucceeded, including SyncCancelled, maps to a failure with no
        // output data.
        return if (result is SyncSucceeded) {
            val workerMap = mapOf("initial-sync" to initialSync)
            Result.success(Data.Builder().putAll(workerMap).build())
        } else {
            Result.failure()
        }
    }
}
