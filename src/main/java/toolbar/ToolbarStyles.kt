/*
 * Gives the toolbar its colors, icon and background, all read from the ThemeRepository's current
 * styles. Every getter reads repo.styles on each access, so values follow theme changes without
 * any caching. Icons and Colors are inner views that regroup the same values. For pressedColor, an
 * alpha of 255 gives 10 * 255 * 0.01 = 25.5, truncated to 25.
 */
package toolbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import app.theme3.SolidBackgroundProvider
import app.theme.ThemeRepository
import app.theme.ThemeStyles

class ToolbarStyles(
    private val repo: ThemeRepository,
    private val backgroundFactory: SolidBackgroundProvider,
    val context: Context
) {
    /**
     * This constructor takes the same three dependencies in a different order and delegates to the
     * primary constructor.
     */
    constructor(
        backgroundFactory: SolidBackgroundProvider,
        themeRepository: ThemeRepository,
        androidContext: Context
    ) : this(themeRepository, backgroundFactory, androidContext)

    val theme: ThemeStyles get() = repo.styles
    val pressedBaseColor get() = theme.keyboardTextColor
    fun textColor() = theme.keyboardTextColor
    val iconColor get() = theme.toolbarItemsColor
    val accentColor get() = theme.mainElementsColor
    val highlightColor get() = theme.mainColorForeground

    // Same color with its alpha reduced to 10%.
    fun pressedColor(): Int =
        d0.a_2.e(pressedBaseColor, (10 * Color.alpha(pressedBaseColor) * 0.01f).toInt())

    /**
     * LayerDrawable draws its layers in array order, so the provider's drawable is painted first
     * and toolbarBgColor is drawn over it.
     */
    fun background(): Drawable {
        return LayerDrawable(
            arrayOf(
                backgroundFactory.createColorDrawable(),
                ColorDrawable(theme.toolbarBgColor)
            )
        )
    }

    /**
     * Each call creates a new Icons or Colors object; being inner classes, they read the theme
     * live through this ToolbarStyles.
     */
    fun icons() = Icons()

    fun colors() = Colors()

    inner class Icons {
        fun tint() = iconColor
        fun activeTint() = theme.toolbarActiveItemColor
        fun returnIcon(): Drawable = theme.toolbarLogo
    }

    inner class Colors {
        /**
         * The notification color is the theme's mainElementsColor, and the foreground color
         * matches the icon tint.
         */
        fun notification() = accentColor
        fun foreground() = iconColor
    }
}
