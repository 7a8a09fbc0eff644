/*
 * Starts the activation screen in a new task, unless the input method is already activated. The
 * activity class comes from the mutable `flow` setting, which defaults to the built-in activity.
 */
package benefits

import android.app.Activity
import android.content.Intent
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity
import app.di.AppHolder
import app.keyboard.state.InputMethodState

object ActivationLauncher {

    @JvmField
    val instance = this

    var flow: ActivationFlow = ActivationFlow.Default()

    /**
     * Only a Custom flow replaces the activity; Default falls through to ActivationActivity.
     */
    val activityClass: Class<out Activity> get() = when (val current = flow) {
        is ActivationFlow.Custom -> current.activity
        else -> ActivationActivity::class.java
    }

    @JvmStatic
    val keyboardLauncher: BenefitsHost get() = AppHolder.component.ybProvider.get()

    @JvmStatic
    val activationStore get() = InputMethodState(
        context = AppHolder.component.context,
        analytics = AppHolder.component.ecAnalyticsProvider.get(),
    )

    fun launch() {
        // No screen is launched once the input method is already activated (enabled and selected).
        if (activationStore.isActivated()) return

        val intent = Intent()
        // Allows the start from a context that may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setClass(AppHolder.component.context, activityClass)
        AppHolder.component.context.startActivity(intent)
    }
}
