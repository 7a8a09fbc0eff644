/*
 * Holds the single built-in theme, named "Default", with default styles.
 */
package app.theme2

import app.theme.DefaultThemeStyles
import app.theme.KeyboardTheme

object DefaultThemes {
    val DEFAULT = KeyboardTheme("Default", DefaultThemeStyles())
}
