package app.splash

import activation.ActivationBenefitsFragment
import activation2.ActivationNavigator
import activation2.OnboardingPrefs
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsSink
import app.keyboard.state.InputMethodState

class SplashPresenter(
    val navigateNext: InputMethodState,
    val navigator: ActivationNavigator,
    val preferences: OnboardingPrefs,
    val analytics: AnalyticsSink,
) {

    /**
     * SplashFragment assigns this in onViewCreated, and SplashAnimationListener reads it when the
     * animation ends.
     */
    lateinit var view: SplashView

    /**
     * If the IME is the current one (refreshEnabledState), the complete screen is shown. Otherwise,
     * when it is enabled, the permission screen is shown. Otherwise the benefits screen is shown,
     * but it is not replaced while getCurrentScreen() is 3.
     */
    fun proceed() {
        if (navigateNext.refreshEnabledState()) {
            navigator.showCompleteFragment()
        } else {
            if (navigateNext.isImeEnabled()) {
                navigator.showPermissionFragment()
            } else {
                if (navigator.getCurrentScreen() != 3) {
                    navigator.replaceFragment(ActivationBenefitsFragment())
                }
            }
        }
    }

    /**
     * The given name is logged as a button tap on FIRST_SCREEN.
     */
    fun trackEvent(event: String) {
        analytics.onEvent(
            AnalyticsEvent.EventFactory.buttonTapped(
                event,
                AnalyticsScreen.FIRST_SCREEN
            )
        )
    }
}
