/*
 * Schedules or cancels a recurring background download of one model's files through WorkManager,
 * keyed by the model name. The scheduled work runs ViterbiFilesDownloadWorker and passes it the
 * model name, file URL and version as input data.
 */
package com.qualeren.sdk.ml.internal.viterbi.framework

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.qualeren.sdk.ml.internal.framework.cache.FilesLibrary
import app.collections.CollectionUtils
import java.util.concurrent.TimeUnit

class ViterbiFilesCache(context: Context) : FilesLibrary(context) {
    private val appContext = context

    /**
     * Schedules a daily model download, or cancels it for names that
     * CollectionUtils.isKnownTrendKey accepts.
     */
    override fun configure(modelName: String, modelFileUrl: String, modelVersion: String) {
        // One unique work name and tag per model, for example "viterbi-data-en" for model "en", so
        // calls for different models leave each other's schedules alone.
        val workTag = "viterbi-data-$modelName"

        val workManager = WorkManager.getInstance(context)

        // A name accepted here only cancels whatever schedule is already enqueued under its work
        // name.
        if (CollectionUtils.isKnownTrendKey(modelName)) {
            workManager.cancelUniqueWork(workTag)
        } else {
            // Runs once a day, only on an unmetered network and while the battery is not low. A
            // failed run retries with linear backoff from 30000 ms, so each retry waits 30 s
            // longer than the one before.
            val dataDownloadWorkRequest =
                PeriodicWorkRequestBuilder<ViterbiFilesDownloadWorker>(1, TimeUnit.DAYS)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.UNMETERED)
                            .setRequiresBatteryNotLow(true)
                            .build()
                    )
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 30000, TimeUnit.MILLISECONDS)
                    .setInputData(
                        workDataOf(
                            "MODEL_NAME" to modelName,
                            "MODEL_FILE_URL" to modelFileUrl,
                            "MODEL_VERSION" to modelVersion
                        )
                    )
                    .addTag(workTag)
                    .build()

            // REPLACE swaps out an existing schedule with the same name, so calling configure
            // again with a new URL or version takes effect.
            workManager
                .enqueueUniquePeriodicWork(
                    workTag,
                    ExistingPeriodicWorkPolicy.REPLACE,
                    dataDownloadWorkRequest
                )
        }
    }
}
