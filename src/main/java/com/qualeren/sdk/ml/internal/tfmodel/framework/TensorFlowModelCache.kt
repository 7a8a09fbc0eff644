package com.qualeren.sdk.ml.internal.tfmodel.framework

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.collections.CollectionUtils
import com.qualeren.sdk.ml.internal.framework.cache.FilesLibrary
import java.util.concurrent.TimeUnit

class TensorFlowModelCache(context: Context):
 FilesLibrary(context) {

 private val appContext: Context = context

 /**
  * Calling this again for the same model replaces its scheduled work. The newest URL and version
  * then take effect, and the daily period restarts.
  */
 override fun configure(modelName: String,
                        modelFileUrl: String, modelVersion: String) {

  // This string serves as both the tag and the unique work name, so cancelling and replacing act
  // on the same work.
  val tag = "tensorflow-data-$modelName"
  val workManager = WorkManager.getInstance(context)

  // When this holds, existing work is cancelled and nothing new is scheduled.
  if (CollectionUtils.isKnownTrendKey(modelName)) {
   // Cancel any background jobs that were already started for this model.
   workManager.cancelAllWorkByTag(tag)
  } else {
   // Downloads run only on an unmetered network without low battery. Failed runs retry with linear
   // backoff: 30 s, 60 s, 90 s and so on.
   val constraints = Constraints.Builder()
    .setRequiredNetworkType(NetworkType.UNMETERED)
    .setRequiresBatteryNotLow(true).build()

   // Each TensorFlow model has a set of files that need to be
   // downloaded, so we are passing some input data.
   // We need the model's name, the URL to the file and the version.
   val data = workDataOf(
    "MODEL_NAME" to modelName,
    "MODEL_FILE_URL" to modelFileUrl,
    "MODEL_VERSION" to modelVersion
   )

   // Download the file once a day.
   val workRequest = PeriodicWorkRequest.Builder(
    TensorFlowFilesDownloadWorker::class.java,
    1, TimeUnit.DAYS)
    .setConstraints(constraints)
    .setBackoffCriteria(BackoffPolicy.LINEAR, 30000,
     TimeUnit.MILLISECONDS)
    .setInputData(data)
    .addTag(tag) // All work for this data source under the same tag.
    .build()

   // Make sure there's only one worker for each TensorFlow model.
   workManager.enqueueUniquePeriodicWork(tag, ExistingPeriodicWorkPolicy.REPLACE, workRequest)
  }

 }
}
