package com.qualeren.sdk.widgets

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.annotation.Keep
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.calsara.keemojikeyboard.keyboard.R
import java.lang.ref.WeakReference
import kotlin.math.max

/**
 * Loads the image at [url] as a thumbnail into an [ImageView], [ThumbnailCallbacks] or a Glide target,
 * applying the requested [shape] and a placeholder.
 */
@Keep
class Thumbnail(
    val url: String,

    // 0 means the default thumbnail dimension is used
    var thumbWidth: Int = 0,
    var thumbHeight: Int = 0,

    private var placeholderDrawable: Int = 0,

    /**
     * Shape that this thumbnail should have, use [Shape.DEFAULT] by default
     */
    val shape: Shape = Shape.DEFAULT,

    /**
     * If true, only load items from cache.
     */
    @JvmField
    val fromCacheOnly: Boolean = false
) {

    @Keep
    enum class Shape {

        /**
         * Show thumbnail without any changes to its original right proportions. ( the default )
         */
        DEFAULT,

        /**
         * Crop the thumbnail into a circle
         */
        CIRCLE,

        /**
         * Show image that fits into a rounded square, cutting out edges with a mask
         */
        SQUIRCLE
    }

    fun into(imageView: ImageView) {
        load(imageView.context, imageView)
    }

    fun into(context: Context, callbacks: ThumbnailCallbacks) {
        load(context, null, callbacks)
    }

    private fun load(context: Context, imageView: ImageView? = null, callbacks: ThumbnailCallbacks? = null,
                        cancellable: CustomTarget<Bitmap>? = null) {

        if (thumbWidth == 0) {
            thumbWidth = context.resources.getDimensionPixelSize(R.dimen.mocha_thumbnail_width)
        }
        if (thumbHeight == 0) {
            thumbHeight = context.resources.getDimensionPixelSize(R.dimen.mocha_thumbnail_height)
        }

        val diskCacheStrategy = if (fromCacheOnly) DiskCacheStrategy.ALL else DiskCacheStrategy.DATA
        var options: RequestOptions = RequestOptions().diskCacheStrategy(diskCacheStrategy)

        if (shape == Shape.CIRCLE) {
            options = options.circleCrop()
        }

        var requestBuilder = Glide.with(context).asBitmap()
            .placeholder(
                (if (placeholderDrawable == 0) getPlaceholderDrawable(shape) else placeholderDrawable))
            .apply(options)
            .onlyRetrieveFromCache(fromCacheOnly)
            .load(url)


        if (shape == Shape.SQUIRCLE) {
            requestBuilder = requestBuilder.transform(MaskTransformation(context, max(thumbWidth, thumbHeight)))
        }

        imageView?.also(requestBuilder::into)
        cancellable?.also{requestBuilder.into(it)}

        callbacks?.also {
            requestBuilder
                .into(
                    ThumbnailTarget(
                        commonHandler,
                        this@Thumbnail,
                        thumbWidth,
                        thumbHeight,
                        WeakReference(callbacks)
                    )
                )
        }
    }
    
    private fun getPlaceholderDrawable(shape: Shape): Int {
        return when(shape) {
            Shape.CIRCLE -> R.drawable.mocha_circle
            else -> R.drawable.mocha_square
        }
    }

    internal fun into(context: Context, target: CustomTarget<Bitmap>) {
        load(context, null, null, target)
    }

    // Shared by all instances
    private companion object {
        @Deprecated("")
        private val commonHandler = Handler(Looper.getMainLooper())
    }
}
