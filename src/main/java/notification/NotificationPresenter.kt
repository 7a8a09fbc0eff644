/*
 * Posts one notification per send call, built from a Notification's title, content, optional image
 * and click intent. On API 26 and above it first registers a channel whose name and description
 * embed the keyboard name. It then builds the notification with NotificationCompat on that same
 * channel id and posts it through NotificationManagerCompat under the data's id. The caller must
 * already hold the post-notifications permission.
 */
package notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.os.Build

import androidx.annotation.RequiresPermission
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.getSystemService

import com.calsara.keemojikeyboard.keyboard.R

import notifications.Notification
import notifications.NotificationSender

/**
 * Creates a Notification Channel (if needed), Builds and Shows a Notification.
 *
 * Does not handle Notification permissions.
 */
@Suppress("DEPRECATION")
internal class NotificationPresenter(private val context: Context) : NotificationSender {
    @RequiresPermission(Manifest.permission.POST_NOTIFICATIONS)
    override fun send(data: Notification) {
        // Channels exist only from API 26; the channel is created on every send, and creating an
        // existing id updates its name and description instead of adding a second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            // Create the Notification Channel
            val channelName = context.getString(R.string.mocha_keyboard_name)
            val notificationChannelName = context.getString(R.string.mocha_notifications_channel_name, channelName)
            val notificationChannelDescription = context.getString(R.string.mocha_notifications_channel_description, channelName)
            val channel = NotificationChannel(
                notificationChannelId,
                notificationChannelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = notificationChannelDescription
            // Throws if the notification service is unavailable.
            val notificationManager = context.getSystemService<NotificationManager>()!!
            notificationManager.createNotificationChannel(channel)
        }

        // API 31 and above require an explicit mutability flag; UPDATE_CURRENT lets a matching
        // pending intent take the new extras.
        val pendingIntentFlags = if (Build.VERSION.SDK_INT >= 31) {
            FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT
        } else {
            FLAG_UPDATE_CURRENT
        }
        // Request code 0 is shared by every notification, so a later send with a matching intent
        // rewrites the extras of an earlier pending intent.
        val pendingIntent = PendingIntent.getActivity(context, 0, data.clickIntent, pendingIntentFlags)

        val builder = NotificationCompat.Builder(context, notificationChannelId)
            .setSmallIcon(R.drawable.mocha_push_notification_icon)
            .setContentTitle(data.title)
            .setContentText(data.content)
            .setStyle(data.image?.let {
                NotificationCompat.BigPictureStyle()
                    .bigPicture(it)
            } ?: NotificationCompat.BigTextStyle().bigText(data.content)
                )
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)

        val notificationManagerCompat = NotificationManagerCompat.from(context)
        val notificationId = data.id
        val notification = builder.build()
        // With a null tag, sending an id that is already shown replaces that notification.
        notificationManagerCompat.notify(null, notificationId, notification)
    }

    companion object {
        /**
         * Used for both channel creation and the builder; changing it registers a new channel.
         */
        private const val notificationChannelId = "calsara notifications"
    }
}
