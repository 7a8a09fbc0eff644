package benefits

import android.app.Activity

sealed class ActivationFlow {

    /**
     * Anything other than Custom launches the built-in ActivationActivity with these
     * configurations.
     */
    data class Default(
        val benefits: BenefitsConfiguration = BenefitsConfiguration(),
        val success: SuccessScreenConfiguration = SuccessScreenConfiguration(),
    ) : ActivationFlow()

    /**
     * Activation flow that launches the given activity instead of the built-in one.
     */
    data class Custom(val activity: Class<out Activity>) : ActivationFlow()
}
