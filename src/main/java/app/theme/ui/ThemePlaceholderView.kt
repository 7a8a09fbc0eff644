package app.theme.ui

/**
 * Placeholder entry in the theme list; not animating by default.
 */
data class ThemePlaceholderView(val animating: Boolean = false) : ThemeItem
