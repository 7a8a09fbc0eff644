/*
 * A Glide transformation that cuts a bitmap to the shape of the cached icon mask for a given size,
 * and keys Glide's caches by that size.
 */
package com.qualeren.sdk.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

internal class MaskTransformation(
    private val context: Context,
    private val size: Int
) : BitmapTransformation() {

    companion object {
        @Deprecated("")
        private val ID = MaskTransformation::class.java.name + ".1"

        @Deprecated("")
        private val srcInXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap,
                           outWidth: Int, outHeight: Int): Bitmap {
        // The mask is stretched over the whole output rect, then SRC_IN keeps source pixels only
        // where the mask is opaque, weighted by its alpha.
        val maskImage = MaskCache.instance.get(context, size)
        // A pooled bitmap may be reused, so alpha is enabled explicitly before drawing.
        val result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)

        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        val rect = RectF(0f, 0f, outWidth.toFloat(), outHeight.toFloat())
        canvas.drawBitmap(maskImage, null, rect, paint)

        paint.xfermode = srcInXfermode
        canvas.drawBitmap(toTransform, null, rect, paint)
        paint.xfermode = null

        return result
    }

    /**
     * The key covers only ID and size, so two instances with equal size share cached results
     * whatever their context.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + size).toByteArray(Charsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean {
        return other is MaskTransformation && other.size == size
    }

    override fun hashCode(): Int {
        return ID.hashCode() + size
    }
}
