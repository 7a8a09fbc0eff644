package app.vibes3

/**
 * A screen that can redraw its current content.
 */
interface Refreshable {
    fun refresh()
}
