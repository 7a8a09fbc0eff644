/*
 * Returns single theme colors from repo.styles, read again on each call so they follow theme
 * changes.
 */
package app.theme3

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import app.theme.ThemeRepository

class ThemeColorProvider(
    private val repo: ThemeRepository,
    val context: Context,
) {
    @ColorInt
    fun getMainBackground(): Int = repo.styles.abcBarBackgroundColor

    @ColorInt
    fun getPrimaryColor(): Int = repo.styles.abcItemsColor

    @ColorInt
    fun getTextColor(): Int = repo.styles.keyboardTextColor

    /**
     * The second argument is a tenth of the color's alpha, truncated: 255 gives 25 and 100 gives
     * 10.
     */
    @ColorInt
    fun getDimmedPrimaryColor(): Int =
        repo.styles.abcItemsColor.let { primaryColor ->
            d0.a_2.e(
                primaryColor,
                (Color.alpha(primaryColor) * 10 * 0.01f).toInt(),
            )
        }
}
