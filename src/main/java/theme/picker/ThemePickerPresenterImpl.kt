/*
 * Both fields are set from outside: the view assigns itself, and the picker view stores the shown
 * ThemeView. onClick returns without doing anything unless that ThemeView holds a KeyboardTheme.
 * When it does, onClick records an apply tap, makes the theme current and dismisses the view.
 */
package theme.picker

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsSink
import app.theme.KeyboardTheme
import app.theme.ThemeRepository
import com.qualeren.keyboard.themesButton.internal.ThemeView

/**
 * Applies the theme shown in the keyboard's theme picker when its apply button is tapped.
 */
class ThemePickerPresenterImpl(
    private val themeRepository: ThemeRepository,
    private val analytics: AnalyticsSink,
) {
    var view: ThemePickerButtonView? = null
    var themeView: ThemeView? = null

    fun onClick() {
        val theme = themeView?.theme as? KeyboardTheme ?: return
        analytics.onEvent(AnalyticsEvent.buttonTapped(buttonName = "apply", screen = AnalyticsScreen.THEME))
        themeRepository.currentTheme = theme
        view?.dismiss()
    }
}
