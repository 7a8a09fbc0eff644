package notifications

/**
 * Shows a notification to the user.
 */
interface NotificationSender {
    fun send(data: Notification)
}
