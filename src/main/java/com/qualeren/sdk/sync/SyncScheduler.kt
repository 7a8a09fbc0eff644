package com.qualeren.sdk.sync

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import com.qualeren.sdk.internal.framework.data.SyncDataType
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider
import java.util.concurrent.TimeUnit

/**
 * Queues the sync work: one SyncWorker per data type and the "Sync-Refresher" that refreshes the
 * client config first.
 */
internal class SyncScheduler(
    @JvmField val logger: SyncLog,
    @JvmField val workManagerProvider: WorkManagerProvider,
    private val dependencies: SyncDependencies,
) {

    private val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    fun sync(type: SyncDataType, initialSync: Boolean) {
        val request = OneTimeWorkRequestBuilder<SyncWorker>()
            .setConstraints(constraints)
            .addTag("MochaSdk-Sync")
            .addTag("MochaSdk-DiffSync")
            .setInputData(workDataOf("campaign-id" to type.key, "initial-sync" to initialSync))
            .build()
        workManagerProvider.getWorkManager().enqueueUniqueWork(type.key, ExistingWorkPolicy.KEEP, request)
    }

    /**
     * Without a delay the refresher runs at once before the first config sync or while a refresher
     * is waiting (the force-sync broadcast), and after the config's update interval otherwise (the
     * refresh after a successful sync).
     */
    fun scheduleSyncRefresher(delaySeconds: Long?) {
        val delay = delaySeconds ?: if (dependencies.preferences.getSyncPreference(SyncDataType.CONFIG.syncKey) == null ||
            workManagerProvider.getWorkManager().getWorkInfosForUniqueWork("Sync-Refresher").get().any { !it.state.isFinished }) {
            0L
        } else {
            TimeUnit.MINUTES.toSeconds(dependencies.clientConfigLoader.getConfig().syncConfig.updateIntervalMinutes ?: 720L)
        }
        logger.info("Scheduling sync refresher in $delay seconds")
        val request = OneTimeWorkRequestBuilder<SyncRefreshWorker>()
            .setConstraints(constraints)
            .addTag("MochaSdk-Sync")
            .setInitialDelay(delay, TimeUnit.SECONDS)
            .build()
        workManagerProvider.getWorkManager().enqueueUniqueWork("Sync-Refresher", ExistingWorkPolicy.REPLACE, request)
    }

    fun cancelSyncWork() {
        workManagerProvider.getWorkManager().cancelAllWorkByTag("MochaSdk-Sync")
    }
}
