/*
 * Download worker for Viterbi model files that supplies only the folder names and inherits
 * everything else from ModelFilesDownloadWorker.
 */
package com.qualeren.sdk.ml.internal.viterbi.framework

import android.content.Context
import androidx.work.WorkerParameters
import com.qualeren.sdk.ml.internal.framework.network.ModelFilesDownloadWorker

class ViterbiFilesDownloadWorker(context: Context, params: WorkerParameters) :
    ModelFilesDownloadWorker(context, params) {

    /**
     * Model files go under "viterbi/<modelName>".
     */
    override fun getModelDirectory(modelName: String): String = "viterbi/" + modelName

    /**
     * Temporary folder name; for example, suffix "a1" gives "viterbi_temp-a1".
     */
    override fun getCacheDirectory(suffix: String): String = "viterbi_temp-$suffix"
}
