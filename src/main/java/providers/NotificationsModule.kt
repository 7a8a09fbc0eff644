package providers

import ime.AppComponents
import notification.NotificationPresenter
import notifications.NotificationSender

/**
 * Provides the sender that shows the app's notifications, over the app context.
 */
object NotificationsModule {
    fun provideNotificationSender(): NotificationSender =
        NotificationPresenter(AppComponents.ComponentHolder.privateInstance.getContext())
}
