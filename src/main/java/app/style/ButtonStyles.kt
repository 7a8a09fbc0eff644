package app.style

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.calsara.keemojikeyboard.keyboard.R

/**
 * The theme picker's apply button: a filled accent background while enabled, a grey one with grey
 * text while disabled.
 */
fun Context.switchOnBackground(): Drawable = buttonBackground(getColor(R.color.mocha_ma4))

fun Context.switchOffBackground(): Drawable = buttonBackground(getColor(R.color.main_app_image_placeholder_color))

fun Context.disabledTextColor(): Int = getColor(R.color.mocha_ma2)

private fun Context.buttonBackground(color: Int) = GradientDrawable().apply {
    setColor(color)
    cornerRadius = 24 * resources.displayMetrics.density
}
