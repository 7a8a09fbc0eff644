/*
 * Sets up activation reminders only once: a second call throws when ActivationState.initialized is
 * already true. Otherwise it builds and stores the AppComponent, marks the state initialized and
 * sets ActivationReminderTrigger as the pending settings action.
 */
package app.activation3

import activation.ActivationState
import activation.reminder.ActivationReminderTrigger
import androidx.navigation.u_2
import app.ui.Initializer
import component.AppComponent
import ime.AppComponents
import module.AppModule
import settings.AppSettings

class ActivationNotificationsInitializer : Initializer {
    override fun initialize() {
        u_2.c()
        if (ActivationState.initialized) {
            throw RuntimeException("ActivationNotificationsExtensions must be initialized only once")
        }
        ActivationState.appComponent =
            AppComponent(AppModule(), AppComponents.ComponentHolder.privateInstance)
        // The flag is set only after the component is assigned, so a failing AppComponent
        // constructor leaves it false.
        ActivationState.initialized = true
        AppSettings.pendingAction = ActivationReminderTrigger
    }
}
