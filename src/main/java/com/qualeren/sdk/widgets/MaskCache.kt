/*
 * Process-wide cache of the icon mask bitmap, keyed by pixel size. It decodes the mask resource on
 * the first request for each size and reuses it afterwards. A failed decode throws instead of
 * caching anything.
 */
package com.qualeren.sdk.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.sdk.MochaSdkException
import logging.Logger

internal class MaskCache{
    // cache bitmaps by size
    private val masks = mutableMapOf<Int, Bitmap>()

    companion object {
        val instance = MaskCache()
    }

    /**
     * Synchronized so concurrent loads of one size decode the resource once.
     */
    @Synchronized
    fun get(context: Context, size: Int) : Bitmap {
        return masks[size] ?: run {
            Logger.d("Load mask bitmap once for $size px")
            BitmapFactory.decodeResource(context.resources, R.drawable.mocha_icon_mask).also {
                if (it != null){
                    masks[size] = it
                } else {
                    throw MochaSdkException("Unable to create mask bitmap")
                }
            }
        }
    }


}
