/*
 * Download worker for map models. Its model directory is mapmodel/<name>, which matches the path
 * MapModel reads from, and its cache directory is mapmodel_temp-<suffix>.
 */
package com.qualeren.sdk.ml.internal.mapmodel.framework

import android.content.Context
import androidx.work.WorkerParameters
import com.qualeren.sdk.ml.internal.framework.network.ModelFilesDownloadWorker

public class MapModelFilesDownloadWorker(
    context: Context,
    params: WorkerParameters
) : ModelFilesDownloadWorker(context, params) {

    override fun getModelDirectory(modelName: String) = "mapmodel/${modelName}"

    override fun getCacheDirectory(suffix: String) = "mapmodel_temp-$suffix"
}
