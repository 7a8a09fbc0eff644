/*
 * Contract between the themes panel and its presenter: setButton must be called first, and theme
 * taps arrive with the card's index among the theme cards.
 */
package app.themes.button

import app.keyboard.factory.ToolbarButton
import app.keyboard.factory.ToolbarController
import com.qualeren.keyboard.themesButton.internal.ThemeView

interface ThemesButtonPresenter : ToolbarController {
  fun setButton(button: ToolbarButton)
  fun onThemeClicked(themeView: ThemeView, i: Int)
}
