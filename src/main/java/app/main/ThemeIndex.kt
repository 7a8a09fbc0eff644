/*
 * Wraps a single integer as one entry of the theme list.
 */
package app.main

internal class ThemeIndex(val index: Int) : ThemeListEntry
