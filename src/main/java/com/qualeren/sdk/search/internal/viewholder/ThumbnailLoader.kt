/*
 * Loads remote images into image views through Thumbnail with a chosen size and shape. It also
 * exposes a single pixel size, read from resources at construction, which callers pass as both
 * width and height for square thumbnails.
 */
package com.qualeren.sdk.search.internal.viewholder

import android.content.Context
import android.widget.ImageView
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.sdk.widgets.Thumbnail
import javax.inject.Inject

internal class ThumbnailLoader @Inject constructor(
    context: Context
) {
    /**
     * getDimensionPixelSize converts the resource to whole pixels.
     */
    val thumbSize: Int = context.resources
        .getDimensionPixelSize(R.dimen.mocha_quick_link_suggestion_thumb_dimen)

    /**
     * With a null displayThumbnail this returns null and leaves the view untouched; otherwise it
     * returns the result of into(view).
     */
    fun loadThumbnail(
        view: ImageView,
        width: Int,
        height: Int,
        displayThumbnail: String?,
        shape: Thumbnail.Shape
    ) = displayThumbnail?.let {
        Thumbnail(
            url = displayThumbnail,
            thumbWidth = width,
            thumbHeight = height,
            shape = shape
        )
            .into(view)
    }
}
