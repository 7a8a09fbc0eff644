package app.main

/**
 * A list entry standing in for a theme that could not be loaded.
 */
internal class ThemePlaceholderState : ThemeListEntry
