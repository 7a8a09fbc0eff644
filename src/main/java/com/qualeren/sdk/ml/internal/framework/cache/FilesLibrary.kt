package com.qualeren.sdk.ml.internal.framework.cache

import android.content.Context

/**
 * Responsible for caching and verifying files
 */
abstract class FilesLibrary(
    val context: Context
) {
    /**
     * Called from ModelLibrary's constructor, once per library instance.
     */
    abstract fun configure(modelName: String, directoryName: String, fileUrl: String)
}
