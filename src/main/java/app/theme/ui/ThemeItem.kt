package app.theme.ui

/**
 * An entry of the keyboard's themes list: a theme (ThemeView) or a placeholder
 * (ThemePlaceholderView).
 */
interface ThemeItem
