package app.main

/**
 * An entry of the main app's themes list: a theme item, a section title or a placeholder.
 */
interface ThemeListEntry
