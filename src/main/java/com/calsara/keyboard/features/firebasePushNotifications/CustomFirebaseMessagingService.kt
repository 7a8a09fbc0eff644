/*
 * Turns an incoming push message that carries a notification payload into a system notification;
 * messages without one are ignored. The message data, or, if that is null, the filtered string
 * extras of its intent, can hold an "open-url-in-browser" value that decides whether a tap opens a
 * view intent or the main activity. The channel ID comes from resources, and the channel is
 * created on Oreo and later before posting. Each post uses ID 0, so a new message replaces the
 * previous notification. New tokens are only logged.
 */
package com.calsara.keyboard.features.firebasePushNotifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.calsara.keemojikeyboard.keyboard.R

import app.notify.ActivityConfig
import app.ui.Log2.rootLogger

class CustomFirebaseMessagingService : FirebaseMessagingService() {

  override fun onMessageReceived(remoteMessage: RemoteMessage) {

    // RemoteMessage.getNotification() itself builds the Notification from the bundle's NotificationParams
    // Uses the notification and the message data to display the incoming notification.
    val notification = remoteMessage.notification

    notification?.let {

      // The fallback runs only when the data map is null; an empty map is used as it is.
      var data: Map<String, String>? = remoteMessage.data
      if (data == null) {
        // Collect the string extras of the bundle, skipping the reserved messaging keys
        val bundle = remoteMessage.toIntent().extras ?: Bundle()
        val map = ArrayMap<String, String>()
        for (key in bundle.keySet()) {
          val value = bundle.get(key)
          if (value is String) {
            // Only String values survive, and keys starting with "google." or "gcm." or equal to
            // the fixed message keys are dropped.
            if (!key.startsWith("google.") && !key.startsWith("gcm.") && key != "from" &&
              key != "message_type" && key != "collapse_key"
            ) {
              map[key] = value
            }
          }
        }
        data = map
      }

      // If the lookup or parse throws, the catch makes a tap open the main activity instead.
      val intent: Intent = try {
        val uri = Uri.parse(data["open-url-in-browser"])
        Intent(Intent.ACTION_VIEW, uri)
      } catch (e: Throwable) {
        Intent(this, ActivityConfig.mainActivityClass)
      }
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

      // Request code 0 with FLAG_ONE_SHOT means the pending intent can be sent only once;
      // FLAG_IMMUTABLE stops other apps from filling in the intent.
      val pendingIntent = PendingIntent.getActivity(
        this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE,
      )

      val channelId = getString(R.string.firebase_push_notifications_default_channel_id)
      val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
      val notificationBuilder = NotificationCompat.Builder(this, channelId)
      notificationBuilder.run {
        setSmallIcon(R.drawable.mocha_push_notification_icon)
        setColor(getColor(R.color.mocha_firebase_push_notifications_icon_color))
        setContentTitle(notification.title)
        setContentText(notification.body)
        setAutoCancel(true)
        setSound(defaultSoundUri)
        setContentIntent(pendingIntent)
      }

      val notificationManager =
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
      // User-visible name of the channel; the ID is the resource string above.
      val CHANNEL = "Remote Notifications"

      // Since android Oreo notification channel is needed.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(
          channelId,
          CHANNEL,
          3, // IMPORTANCE_DEFAULT
        )
        // Called on every message; creating a channel whose ID already exists does not reset its
        // importance.
        notificationManager.createNotificationChannel(channel)
      }

      notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }
  }

  override fun onNewToken(token: String) {
    // The token is written to the log only.
    rootLogger.logInfo("New Token: $token")
  }
}
