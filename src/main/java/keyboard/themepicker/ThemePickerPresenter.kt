/*
 * Holds the theme picker's state, meaning the theme id, loaded theme, border choice and attached
 * view, and derives from it whether Apply is enabled and which preview to show. The fragment fills
 * its fields and calls its methods.
 */
package keyboard.themepicker

import android.graphics.drawable.Drawable
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsSink
import errors.ErrorPresenter
import app.main.RetryAction
import app.theme.KeyboardTheme as KeyboardTheme2
import app.theme.ThemeRepository
import app.ui.DualProvider

class ThemePickerPresenter(
    val schedulers: DualProvider,
    val errorReporter: ErrorPresenter,
    val themeRepository: ThemeRepository,
    val analytics: AnalyticsSink,
    val themesObserver: RetryAction
) {

    lateinit var themeId: String

    var view: ThemePickerView? = null
    var theme: KeyboardTheme2? = null
    var active = true
    lateinit var disposable: jf.a_2
    /**
     * Null until set from saved state or by the switch.
     */
    var borderSwitched: Boolean? = null

    /** Host callbacks; onApplied runs after the apply button has set the theme. */
    val listeners = Listeners()

    class Listeners {
        var onApplied: (() -> Unit)? = null
    }

    fun updateApplyState() {
        // Does nothing until a theme has loaded. After that, Apply is enabled when currentTheme
        // differs from theme or isThemeLoaded differs from borderSwitched.
        val theme = theme ?: return
        view?.setApplyEnabled(themeRepository.currentTheme != theme || themeRepository.isThemeLoaded != borderSwitched)
    }

    fun createScreenShownEvent(): AnalyticsScreen =
        AnalyticsScreen(AnalyticsScreen.APP_THEME.screenName, themeId)

    fun getPreviewDrawable(): Drawable? =
        if (borderSwitched == true) theme?.styles?.previewBordered
        else theme?.styles?.preview

}
