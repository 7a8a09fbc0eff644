package app.splash

import activation.ActivationBenefitsFragment
import activation.PrefsStore
import activation2.ActivationNavigator
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsSink
import app.keyboard.state.InputMethodState

class SplashPresenter(
    val navigateNext: InputMethodState,
    val navigator: ActivationNavigator,
    val preferences: PrefsStore,
    val analytics: AnalyticsSink,
) {

    /**
     * SplashFragment assigns this in onViewCreated, and SplashAnimationListener reads it when the
     * animation ends.
     */
    lateinit var view: SplashView

    /**
     * If the IME is enabled, the complete screen is shown. Otherwise, when refreshEnabledState is
     * true, the permission screen is shown. Otherwise the benefits screen is shown, but it is not
     * replaced while getCurrentScreen() is 3.
     */
    fun proceed() {
        if (navigateNext.isImeEnabled()) {
            navigator.showCompleteFragment()
        } else {
            if (navigateNext.refreshEnabledState()) {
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
