package app.jalbedor

import android.content.Context
import app.theme.ThemeRepository
import app.theme.ThemeStyles
import app.theme3.SolidBackgroundProvider

/**
 * The keyboard theme's styles for views drawn over the keyboard: the context they inflate in and
 * the theme that is current at the time of the call.
 */
class GarmeRiaStyles(
    val backgroundStyles: SolidBackgroundProvider,
    private val repo: ThemeRepository,
    val context: Context,
) {
    fun currentTheme(): ThemeStyles = repo.styles

    fun textColor(): Int = currentTheme().keyboardTextColor

    fun palette(): Palette = Palette(currentTheme())

    /** Chat bubbles: the robot's on the theme's card colour, the user's on its accent. */
    val robotBubbleColor: Int get() = currentTheme().keyboardCardsColor

    val userBubbleColor: Int get() = currentTheme().mainElementsColor

    val userTextColor: Int get() = currentTheme().mainColorForeground

    /** The theme's colours for the chat's controls. */
    class Palette(private val theme: ThemeStyles) {
        fun foregroundColor(): Int = theme.keyboardTextColor

        fun accentColor(): Int = theme.mainElementsColor
    }
}
