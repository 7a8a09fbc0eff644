/*
 * Supplies the error-bar skeleton loader drawable, tinted with the current theme's text color at
 * 10 percent of its alpha and read from the repository on each call.
 */
package app.theme.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.theme.ThemeRepository
import app.theme.ThemeStyles
import app.theme3.SolidBackgroundProvider
import com.calsara.keemojikeyboard.keyboard.R

class ThemeLoaderDrawables(
    private val repository: ThemeRepository,
    val backgroundStyles: SolidBackgroundProvider,
    val context: Context,
) {
    /**
     * mutate keeps the tint on this drawable; with alpha 255 the tint alpha is 25, and a resulting
     * color of exactly 0 leaves the drawable untinted.
     */
    fun errorBarDrawable(): Drawable {
        val textColor = currentStyles().keyboardTextColor
        val bkgColor = ColorUtils.setAlphaComponent(textColor, (Color.alpha(textColor) * 10 * 0.01f).toInt())
        return ContextCompat.getDrawable(
            context,
            R.drawable.mocha_kb_error_bar_skeleton_loader_shape
        )!!.mutate().apply {
            if (bkgColor != 0) setTint(bkgColor)
        }
    }

    fun currentStyles(): ThemeStyles = repository.styles
}
