/*
 * Adapts the shared model download worker by choosing folder names: a model named m goes under
 * tensorflow/m, and temporary files go under tensorflow_temp- followed by the given suffix.
 */
package com.qualeren.sdk.ml.internal.tfmodel.framework

import android.content.Context
import androidx.work.WorkerParameters
import com.qualeren.sdk.ml.internal.framework.network.ModelFilesDownloadWorker

class TensorFlowFilesDownloadWorker(context: Context,
                                    params: WorkerParameters
) : ModelFilesDownloadWorker(context, params) {

 override fun getModelDirectory(modelName: String): String {
  return "tensorflow/$modelName"
 }

 override fun getCacheDirectory(suffix: String): String {
  return "tensorflow_temp-$suffix"
 }

}
