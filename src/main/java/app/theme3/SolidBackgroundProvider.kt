/*
 * Wraps the theme's keyboard background color in a ColorDrawable with its alpha forced to 255,
 * keeping red, green and blue. For example, 0x80112233 becomes 0xFF112233. KeyStyles uses it as
 * the bottom background layer.
 */
package app.theme3

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.theme.ThemeRepository

class SolidBackgroundProvider(
    private val repo: ThemeRepository,
) {
    fun createColorDrawable(): Drawable {
        val originalColor = repo.styles.keyboardBackgroundColor
        // Ensure the color is fully opaque, dropping its alpha.
        val opaqueColor =
            Color.argb(
                255,
                Color.red(originalColor),
                Color.green(originalColor),
                Color.blue(originalColor),
            )
        return ColorDrawable(opaqueColor)
    }
}
