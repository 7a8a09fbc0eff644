/*
 * What the presenter controls on screen: the loading and offline indicators, the theme list, the
 * selection of one theme, a download error, and closing the panel.
 */
package app.themes.button

import app.theme.ui.ThemeItem
import com.qualeren.keyboard.themesButton.internal.ThemeView

internal interface ThemesView {
  fun showLoading()
  fun hideLoading()
  fun setOffline(offline: Boolean)
  var presenter: ThemesButtonPresenter
  fun showThemes(themes: List<ThemeItem>)
  fun showThemeSelection(themeView: ThemeView)
  fun showDownloadableThemesFailedError()
  fun dismiss()
}
