/*
 * Keeps the list of themes the themes panel shows: a first list that is replaced on each
 * setThemes, a second list that only grows until clear, and a count of placeholder cells to add at
 * the end. getThemes joins the two lists in that order, setSelectedTheme walks the joined list,
 * and getThemesWithPlaceholders appends the placeholders. setThemes must run before any read,
 * because defaultThemes is lateinit.
 */
package app.themes.button

import app.theme.KeyboardTheme
import app.theme.ui.ThemeItem
import com.qualeren.keyboard.themesButton.internal.ThemePlaceholderView
import com.qualeren.keyboard.themesButton.internal.ThemeView
import com.qualeren.keyboard.themesButton.internal.ThemeView.State.Available
import com.qualeren.keyboard.themesButton.internal.ThemeView.State.Selected

private typealias ThemeList = List<ThemeView>
private typealias UserThemes = ArrayList<ThemeView>

internal class DefaultThemesModel : ThemesModel {
  lateinit var defaultThemes: ThemeList
  val userThemes = UserThemes()
  private var placeholderCount = 0

  // The second list is appended to, not replaced, so calling this twice without clear in between
  // shows those themes twice.
  override fun setThemes(defaults: ThemeList, users: ThemeList) {
    defaultThemes = defaults
    userThemes.addAll(users)
  }

  override fun setSelectedTheme(selectedTheme: KeyboardTheme) {
    for (theme in getThemes()) {
      val id = theme.theme.id

      val isSelected = theme.state == Selected
      // Only cards whose state changes are notified: if the selection moves from theme A to theme
      // B, A becomes Available, B becomes Selected, and the rest are left alone.
      if (isSelected && id != selectedTheme.id) {
        theme.state = Available
        theme.notifyPropertyChanged(10)
      } else if (!isSelected && id == selectedTheme.id) {
        theme.state = Selected
        theme.notifyPropertyChanged(10)
      }
    }
  }

  override fun setPlaceholderCount(count: Int) {
    placeholderCount = count
  }

  override fun addTheme(theme: ThemeView) {
    userThemes.add(theme)
  }

  override fun clear() {
    // Only the second list is emptied, so the first list stays until the next setThemes.
    return userThemes.clear()
  }

  override fun hasPlaceholders() = placeholderCount > 0

  // Builds a new list on each call, so adding to the result does not change the model.
  override fun getThemes() = defaultThemes + userThemes

  override fun getThemesWithPlaceholders(): List<ThemeItem> {
    val themes: MutableList<ThemeItem> = getThemes().toMutableList()
    // A count of zero or less adds no placeholders.
    for (i in 0 until placeholderCount) {
      themes += ThemePlaceholderView()
    }
    return themes
  }
}
