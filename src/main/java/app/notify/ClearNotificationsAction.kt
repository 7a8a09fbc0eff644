/*
 * A callable action that cancels all notifications this app has posted, using the plugin's
 * context.
 */
package app.notify

import android.app.NotificationManager

class ClearNotificationsAction(private val plugin: PushNotificationsPlugin) : () -> Unit {
  override fun invoke() {
    val notificationManager: NotificationManager = plugin.context.getSystemService(NotificationManager::class.java)
    notificationManager.cancelAll()
  }
}
