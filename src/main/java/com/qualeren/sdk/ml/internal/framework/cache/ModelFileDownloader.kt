/*
 * Streams a zip response body entry by entry into a ModelFileCache directory, and reports I/O
 * failure as false rather than throwing it. Each entry's name goes through ModelFileCache.getFile,
 * which creates the directory if needed and rejects names that resolve outside it.
 */
package com.qualeren.sdk.ml.internal.framework.cache

import com.qualeren.sdk.ml.MochaMlSdkException
import com.qualeren.sdk.ml.internal.framework.network.DownloadService
import di.MlDi
import logging.Logger
import okhttp3.ResponseBody
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipInputStream

/**
 * Helper that streams the contents of a zip file containing ML model files.
 *
 * The files are extracted and written to the cache directory.
 */
class ModelFileDownloader(
    val downloadService: DownloadService
) {
    /**
     * Unzips the response body into the directory of the file cache
     */
    fun cacheResponseBody(responseBody: ResponseBody, fileCache: ModelFileCache): Boolean {
        // Declared outside the try so that finally can close whatever was opened, even when an
        // exception interrupts the copy.
        var inputStream: InputStream? = null
        var zipStream: ZipInputStream? = null
        return try {
            val buff = ByteArray(4096)
            // contentLength is -1 when the size is unknown; it is used only in the log line.
            val fileSize = responseBody.contentLength()
            inputStream = responseBody.byteStream()
            zipStream = ZipInputStream(inputStream)
            var totalBytes = 0
            while (true) {
                // nextEntry returns null after the last entry, and the elvis break then ends the
                // loop.
                zipStream.nextEntry?.let { entry ->
                    entry.name?.let { filename ->
                        FileOutputStream(fileCache.getFile(filename)).use { stream ->
                            while (true) {
                                val n = zipStream.read(buff)
                                if (n <= -1) break
                                stream.write(buff, 0, n)
                                totalBytes += n
                            }
                        }
                    }
                    zipStream.closeEntry()
                } ?: break
            }
            Logger.info("cacheResponseBody: $totalBytes of $fileSize")
            true
        } catch (e: IOException) {
            // Only IOException is handled here; a SecurityException from getFile propagates to the
            // caller.
            val exception = MochaMlSdkException(
                "Failed to unzip files to ${fileCache.directory}",
                e
            )
            Logger.error(exception)
            MlDi.trackError(exception)
            false
        } finally {
            zipStream?.close()
            inputStream?.close()
        }
    }
}
