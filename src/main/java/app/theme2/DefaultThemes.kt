package app.theme2

import app.theme.DefaultThemeStyles
import app.theme.KeyboardTheme2

object DefaultThemes {
    /**
     * This single instance is the repository's only built-in theme.
     */
    val DEFAULT = KeyboardTheme2("Default", DefaultThemeStyles())
}
