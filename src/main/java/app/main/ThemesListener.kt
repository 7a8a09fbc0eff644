package app.main

/**
 * Presenter of the main app's themes list: attached while the list's view exists, dropped by
 * loadThemes when it is destroyed.
 */
interface ThemesListener {
    fun attachView(view: ThemesView)

    fun loadThemes()

    fun retryDownload()

    fun clearSelection()

    fun onThemeClick(themeView: ThemeItem, position: Int)
}
