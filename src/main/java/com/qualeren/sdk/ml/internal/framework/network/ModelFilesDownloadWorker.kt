/*
 * Runs as a WorkManager job that brings a model's files up to date. It downloads a small version
 * file and compares its text with the version stored in preferences. Only on a mismatch does it
 * download the matching zip, unzip it into a cache directory and rename that directory over the
 * model directory. Subclasses supply both directory names. The stored version changes only after
 * the rename succeeds, so a failed download or unzip leaves the old version recorded and the job
 * asks to retry.
 */
package com.qualeren.sdk.ml.internal.framework.network

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.qualeren.sdk.ml.MochaMlSdkException
import com.qualeren.sdk.ml.internal.framework.cache.ModelFileCache
import com.qualeren.sdk.ml.internal.framework.cache.ModelFileDownloader
import com.qualeren.sdk.ml.internal.framework.preferences.ModelVersionPreferences
import di.MlDi
import logging.Logger
import vg.c_2
import java.io.File

/**
 * ModelFilesDownloadWorker deals with file caching
 */
abstract class ModelFilesDownloadWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    /**
     * Created on first access, so the cache directory is built only when a download is needed; the
     * same instance is later repointed at the model directory.
     */
    private val fileCache = lazy {
        ModelFileCache(
            rootDir = context.filesDir,
            directory = getCacheDirectory(c_2.t.a().toString())
        )
    }

    private lateinit var preferences: ModelVersionPreferences

    private lateinit var fileDownloader: ModelFileDownloader

    /**
     * The lateinit fields stay unset when no component exists, and doWork would then fail on first
     * access.
     */
    init {
        MlDi.component?.let {
            preferences = it.preferencesProvider.get()
            fileDownloader = it.cacheProvider.get()
        }
    }

    /**
     * Gets the current version of the model files, compares it to the one stored in preferences, and downloads the files if it changed
     */
    final override fun doWork(): Result {
        // Each missing input throws MochaMlSdkException out of doWork instead of returning a
        // failure result.
        val name = getRequiredInput("MODEL_NAME", "Model name missing.")
        val modelFileUrl = getRequiredInput("MODEL_FILE_URL", "File URL missing.")
        // The version file name is appended directly to the file URL, so the URL must end with its
        // separator: base/ plus version.txt gives base/version.txt.
        val updateFileVersionUrl =
            getRequiredInput("MODEL_VERSION", "Version filename missing.").let {
                modelFileUrl + it
            }

        // download versions file
        val updateFileVersion = fileDownloader.downloadService
            .download(updateFileVersionUrl)
            .execute()
            .let { response ->
                if (response.isSuccessful)
                    response.body()
                else null
            }?.use {
                // The whole body becomes the version string and is compared exactly with the
                // stored one, so trailing whitespace or a newline counts as a difference.
                String(it.bytes())
            }

        return if (updateFileVersion != null) {
            if (preferences.getVersion(name) == updateFileVersion) {
                Logger.debug("modelFileUrl version and update versions match")
                Result.success()
            } else {
                // For name faces and version 3 this requests base/faces-3.zip; a failed response
                // or a failed unzip yields false.
                val success = fileDownloader.downloadService
                    // download latest zipped files
                    .download("$modelFileUrl$name-$updateFileVersion.zip")
                    .execute()
                    .let { response ->
                        if (response.isSuccessful)
                            response.body()
                        else null
                    }
                    // cache latest files
                    ?.use {
                        fileDownloader.cacheResponseBody(
                            responseBody = it,
                            fileCache = fileCache.value
                        )
                    }
                    ?: false

                // swap old libraryId.librarySubversion dir with new one
                if (success) {
                    Logger.info("Downloaded and extracted ML Zip file.")
                    val cachedDir = fileCache.value
                    val modelDirectory = getModelDirectory(name)
                    val modelDir = File(
                        cachedDir.rootDir,
                        modelDirectory
                    )
                    // Deleting and then recreating leaves an empty model directory as the rename
                    // target.
                    if (modelDir.exists()) {
                        modelDir.deleteRecursively()
                    }
                    if (!modelDir.exists()) {
                        modelDir.mkdirs()
                    }

                    // The new version is stored only after the rename succeeds; otherwise the
                    // partial cache is deleted and the job throws.
                    if (cachedDir.cacheDir.renameTo(modelDir)) {
                        cachedDir.cacheDir = modelDir
                        preferences.setVersion(name, updateFileVersion)
                    } else {
                        cachedDir.cacheDir.deleteRecursively()
                        throw MochaMlSdkException("Failed to make ${cachedDir.cacheDir} replace $modelDirectory")
                    }
                    Result.success()
                } else {
                    // A failed zip download or unzip asks WorkManager to run the job again later.
                    Result.retry()
                }
            }
        } else {
            Result.retry()
        }
    }

    @Throws(MochaMlSdkException::class)
    private fun getRequiredInput(key: String, message: String): String {
        return inputData.getString(key)
            ?: throw MochaMlSdkException(message)
    }

    /**
     * Get the directory where the model files will be installed.
     */
    abstract fun getModelDirectory(modelName: String): String

    /**
     * Get the directory where the model files will be downloaded to
     */
    abstract fun getCacheDirectory(version: String): String
}
