/*
 * Schedules or cancels a daily background download of a map model's files through WorkManager.
 * configure builds a unique periodic job named mapmodel-data-<name>, and that name is also its
 * tag. The job runs MapModelFilesDownloadWorker with the model name, file URL and version as
 * string input. When CollectionUtils.isKnownTrendKey returns true for the name, the job under that
 * name is cancelled instead.
 */
package com.qualeren.sdk.ml.internal.mapmodel.framework

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import app.collections.CollectionUtils
import com.qualeren.sdk.ml.internal.framework.cache.FilesLibrary
import java.util.concurrent.TimeUnit

class MapModelFilesLibrary(context: Context) : FilesLibrary(context) {

    /**
     * MapModel reads filesDir through this context to find the downloaded files.
     */
    val appContext: Context = context

    override fun configure(modelName: String, fileUrl: String, version: String) {
        val workName = "mapmodel-data-${modelName}"

        with(WorkManager.getInstance(context)) {
            if (CollectionUtils.isKnownTrendKey(modelName)) {
                cancelUniqueWork(workName)
            } else {
                // The job runs at most once per day, and only on an unmetered network while the
                // device is charging. Failed runs retry with linear backoff, starting from
                // WorkManager's default delay.
                val workRequest = PeriodicWorkRequestBuilder<MapModelFilesDownloadWorker>(1, TimeUnit.DAYS)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.UNMETERED)
                            .setRequiresCharging(true)
                            .build()
                    )
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS,
                        TimeUnit.MILLISECONDS
                    )
                    .setInputData(
                        Data.Builder().run {
                            // Each pair becomes one string entry in the worker's input Data.
                            arrayOf(
                                "MODEL_NAME" to modelName,
                                "MODEL_FILE_URL" to fileUrl,
                                "MODEL_VERSION" to version
                            ).forEach { putString(it.first, it.second) }
                            build()
                        }
                    )
                    .addTag(workName)
                    .build()
                // REPLACE swaps any existing job of this name for the new request. Calling
                // configure again with a new URL or version therefore reschedules it with the new
                // input.
                enqueueUniquePeriodicWork(
                    workName,
                    ExistingPeriodicWorkPolicy.REPLACE,
                    workRequest
                )
            }
        }
    }
}
