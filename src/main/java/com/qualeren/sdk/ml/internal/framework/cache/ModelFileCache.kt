package com.qualeren.sdk.ml.internal.framework.cache

import java.io.File

/**
 * Holds the directory that model files are downloaded and extracted into
 */
class ModelFileCache(
    val rootDir: File,
    val directory: String
) {
    var cacheDir: File = File(rootDir, directory)

    /**
     * Retrieves a specific model file, nested within cacheDir
     */
    fun getFile(name: String): File {
        // Created on demand, so callers never need to create the directory first.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return File(cacheDir, name).apply {
            val rootPath = cacheDir.canonicalPath
            // Only the root itself or a path below it, not a sibling that shares its prefix
            if (canonicalPath != rootPath && !canonicalPath.startsWith(rootPath + File.separator)) {
                throw SecurityException(
                    "canonical path: ${this.canonicalPath} doesn't match intended root path: ${cacheDir.canonicalPath}."
                )
            }
        }
    }
}
