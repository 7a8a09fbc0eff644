package com.qualeren.sdk.widgets

import android.graphics.Bitmap

/**
 * Receives the outcome of [Thumbnail.into] on the main thread; tag is the callbacks object itself.
 */
interface ThumbnailCallbacks {
    fun onThumbnailLoaded(tag: Any, bitmap: Bitmap)
    fun onThumbnailError(tag: Any)
    fun onThumbnailCleared(tag: Any)
}
