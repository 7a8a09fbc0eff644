/*
 * Returns tinted copies of drawable resources. Each method loads the resource with the stored
 * context and throws NullPointerException if the load gives null. It then calls mutate so the tint
 * does not change other drawables sharing the same state. Finally it applies either one color or a
 * color state list.
 */
package app.theme3

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

class DrawableTinter(
    private val context: Context,
    val styles: KeyStyles,
) {
    fun getTintedDrawable(
        @DrawableRes resId: Int,
        @ColorInt color: Int,
    ): Drawable {
        val drawable =
            b0.a_2.c_2
                .b(context, resId)!!
                .mutate()

        // A zero color leaves the drawable untinted
        if (color != 0) {
            drawable.setTint(color)
        }

        return drawable
    }

    fun getDrawableWithTintList(
        @DrawableRes resId: Int,
        tintList: android.content.res.ColorStateList,
    ): Drawable {
        val drawable =
            b0.a_2.c_2
                .b(context, resId)!!
                .mutate()
        drawable.setTintList(tintList)
        return drawable
    }
}
