/*
 * Fills the activation reminder scheduler's fields from the app graph: its context, its onboarding
 * history, a notification sender and the ActivationLauncher object.
 */
package component

import activation2.OnboardingPrefs
import benefits.ActivationLauncher
import com.qualeren.keyboard.notifications.activation.internal.ActivationNotificationsScheduler
import ime.AppComponents
import module.AppModule
import providers.NotificationsModule

/**
 * Graph of the activation reminders over the app graph: fills the reminder worker's fields.
 */
class AppComponent(
    val appModule: AppModule,
    val appComponents: AppComponents,
) {
    fun inject(scheduler: ActivationNotificationsScheduler) {
        scheduler.context = appComponents.getContext()
        // Each injection builds a new OnboardingPrefs over the app context.
        scheduler.activationHistory = OnboardingPrefs(appComponents.getContext())
        scheduler.notificationSender = NotificationsModule.provideNotificationSender()
        scheduler.activationExtensions = ActivationLauncher
    }
}
