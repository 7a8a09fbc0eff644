/*
 * Tracks which activation step is on screen by checking the topmost fragment in the activity's
 * fragment manager, and swaps steps into R.id.fragment_container. Each show method first reads the
 * current screen through getCurrentScreen and replaces the fragment only when a different step is
 * showing. Repeated calls therefore leave the existing instance in place.
 */
package activation2

import androidx.fragment.app.Fragment
import activation.ActivationBenefitsFragment
import app.activation.ActivationSuccessFragment
import app.activation2.ActivationSwitchFragment
import app.analytics2.AnalyticsSink
import app.activation4.AddKeyboardFragment
import app.splash.SplashFragment
import benefits.ActivationLauncher
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity

/**
 * Internal navigator that tracks current screen and manages navigations. Use `currentScreen` to
 * select what flow to show.
 */
class ActivationNavigator(
    val activity: ActivationActivity,
    activationExtensions: ActivationLauncher,
    val analytics: AnalyticsSink
) {

    /**
     * Plain Int identifiers that the navigator only compares for equality, so their numeric order
     * (setup 4, benefits 3) carries no meaning here.
     */
    object Screen {
        const val NO_FRAGMENT = 1
        const val SPLASH_FRAGMENT = 2
        const val SETUP_FRAGMENT = 4
        const val BENEFITS_FRAGMENT = 3
        const val PERMISSION_FRAGMENT = 5
        const val COMPLETE_FRAGMENT = 6
    }

    val fragmentManager = activity.supportFragmentManager

    fun getCurrentScreen(): Int {
        // Uses the last fragment in the manager's list. An empty list gives null and maps to
        // NO_FRAGMENT, as does any fragment type not listed.
        return when (fragmentManager.fragments.lastOrNull()) {
            is SplashFragment -> Screen.SPLASH_FRAGMENT
            is ActivationBenefitsFragment -> Screen.BENEFITS_FRAGMENT
            is AddKeyboardFragment -> Screen.SETUP_FRAGMENT
            is ActivationSwitchFragment -> Screen.PERMISSION_FRAGMENT
            is ActivationSuccessFragment -> Screen.COMPLETE_FRAGMENT
            else -> Screen.NO_FRAGMENT
        }
    }

    // Screen routines

    fun showSetupFragment() {
        val current = getCurrentScreen()
        // Without this check, a second call would build and insert a fresh AddKeyboardFragment
        // over the one already showing.
        if (current != Screen.SETUP_FRAGMENT) {
            replaceFragment(AddKeyboardFragment())
        }
    }

    fun showCompleteFragment() {
        val current = getCurrentScreen()
        if (current != Screen.COMPLETE_FRAGMENT) {
            replaceFragment(ActivationSuccessFragment())
        }
    }

    fun showPermissionFragment() {
        val current = getCurrentScreen()
        if (current != Screen.PERMISSION_FRAGMENT) {
            replaceFragment(ActivationSwitchFragment())
        }
    }

    fun replaceFragment(fragment: Fragment) {
        androidx.fragment.app.a_2(fragmentManager)
            .g(R.id.fragment_container, fragment)
            .i()
    }
}
