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
}
