package activation2

import android.content.Context
import com.qualeren.sdk.internal.framework.data.SdkPreferences

/**
 * Holds the preferences that record whether onboarding has finished.
 */
class OnboardingPrefs(
    context: Context
) {
    /**
     * The file name must stay the same, or onboarding state saved earlier will not be found.
     */
    val prefs = SdkPreferences.getNamedPreferences(
        context,
        "onBoardingFinished",
        Context.MODE_PRIVATE
    )

    /**
     * Set once the user taps "get started" on the splash screen.
     */
    val tacAccepted: Boolean get() = prefs.getBoolean("tac_accepted", false)

    /**
     * Set once this keyboard was selected on the switch keyboard step.
     */
    fun didFinishActivation(): Boolean = prefs.getBoolean("activation_completed", false)
}
