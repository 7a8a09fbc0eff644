package app.activation3

import activation2.ActivationNavigator
import activation2.OnboardingPrefs
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsSink
import benefits.ActivationLauncher

/**
 * The switch keyboard step's presenter. The fragment records the finished activation in
 * onboardingPrefs and moves on through navigator.
 */
class ActivationPresenter(
    val onboardingPrefs: OnboardingPrefs,
    val analytics: AnalyticsSink,
    val navigator: ActivationNavigator
) {

    /**
     * Logs the tap and shows the system input method picker; the fragment goes on once this
     * keyboard is selected and its window has focus again.
     */
    fun onSwitchKeyboardClicked() {
        analytics.onEvent(AnalyticsEvent.buttonTapped("switch_keyboard", AnalyticsScreen.CHOOSE_KEYBOARD))
        ActivationLauncher.keyboardLauncher.close()
    }
}
