/*
 * Callback the presenter uses once wallpaper content is available.
 */
package app.themes

interface ThemesView {
    fun showContent()
}
