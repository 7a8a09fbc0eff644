/*
 * Sets up the activation flow at startup. A success-screen setup takes its finish label from a
 * string resource. On finish it logs a go_to_main_app tap for the ALL_SETUP screen, closes the
 * current activity and opens MainAppActivity. A benefits setup takes the default slides and
 * appends one more. Both are then stored as the default flow in the shared ActivationLauncher.flow
 * property, so code that reads it before initialize runs does not see this setup.
 */
package app.activation3

import android.content.Context
import android.content.Intent
import androidx.navigation.u_2
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsSink
import benefits.ActivationFlow
import benefits.ActivationLauncher
import benefits.BenefitsConfiguration
import benefits.SuccessScreenConfiguration
import app.ui.Initializer
import com.calsara.keemojikeyboard.keyboard.R
import com.calsara.keyboard.features.mainApp.MainAppActivity

class ActivationInitializer(
    private val context: Context,
    private val analytics: AnalyticsSink,
) : Initializer {
    override fun initialize() {
        BenefitsConfiguration()
        val successScreen =
            SuccessScreenConfiguration(
                finishButtonText = {
                    context.getString(
                        R.string.activation_go_to_main_app,
                    )
                },
                onFinishPressed = { activity ->
                    with(AnalyticsScreen) {
                        analytics.onEvent(
                            AnalyticsEvent.buttonTapped(
                                "go_to_main_app",
                                screen = ALL_SETUP,
                            ),
                        )
                    }
                    activity.finish()
                    activity.startActivity(Intent(activity, MainAppActivity::class.java))
                },
            )
        // defaultSlides plus one Slide gives a new list, with the defaults first and the extra
        // slide last.
        val config =
            BenefitsConfiguration(
                slides =
                    BenefitsConfiguration.defaultSlides +
                        BenefitsConfiguration.Slide(
                            imageResource = R.drawable.mocha_ac_4_image,
                            titleResource = R.string.mocha_benefits_slides_4_title,
                            descriptionResource = R.string.mocha_benefits_slides_4_description,
                        ),
            )
        u_2.c()
        ActivationLauncher.flow = ActivationFlow.Default(config, successScreen)
    }
}
