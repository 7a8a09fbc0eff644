package fg

import app.theme2.ThemeComponent

/**
 * Process-wide switches of the keyboard, and the theme component built at start-up.
 */
object LoggingFlags {
    lateinit var component: ThemeComponent
    var loggingEnabled = false
    var bordersEnabled = true
    var themeChanged = false
}
