package app.main

/**
 * The main app's themes list, as the presenter sees it.
 */
interface ThemesView {
    fun setData(data: List<ThemeListEntry>)

    fun showPicker(themeView: ThemeItem)

    fun showDownloadableThemesFailedError()
}
