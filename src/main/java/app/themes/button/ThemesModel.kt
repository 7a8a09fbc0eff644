/*
 * Contract for the themes shown in the panel: two theme lists, the selection state, and a count of
 * placeholders that only getThemesWithPlaceholders adds to the list.
 */
package app.themes.button

import app.theme.KeyboardTheme
import app.theme.ui.ThemeItem
import com.qualeren.keyboard.themesButton.internal.ThemeView

internal interface ThemesModel {
  fun setThemes(
    defaults: List<ThemeView>,
    users: List<ThemeView>
  )

  fun setSelectedTheme(selectedTheme: KeyboardTheme)
  fun setPlaceholderCount(count: Int)
  fun addTheme(theme: ThemeView)
  fun clear()
  fun hasPlaceholders(): Boolean
  fun getThemes(): List<ThemeView>
  /**
   * Returns the themes of getThemes followed by the placeholder cells.
   */
  fun getThemesWithPlaceholders(): List<ThemeItem>
}
