/*
 * Gives the main app's image placeholder: the colour comes from app resources, and
 * imagePlaceholder wraps it in a plain colour drawable.
 */
package app.utils

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.calsara.keemojikeyboard.keyboard.R

/**
 * Placeholders shown while the main app's images load.
 */
object ThemeUtils {
    fun placeholderColor(context: Context): Int = context.getColor(R.color.main_app_image_placeholder_color)

    /**
     * Builds a new ColorDrawable on each call, so changing one caller's drawable leaves the others
     * as they were.
     */
    fun imagePlaceholder(context: Context): Drawable = ColorDrawable(placeholderColor(context))
}
