/*
 * Runs as a WorkManager job that picks which activation reminder, if any, to show and hands it to
 * NotificationSender. It first fills its injected fields from the app component. It then reads the
 * IME-enabled and activated flags plus the "trigger" input to choose a notification. Title and
 * body come from string resources, formatted with the keyboard name. The result reports success
 * even when nothing is sent.
 */
package com.qualeren.keyboard.notifications.activation.internal

import activation2.OnboardingPrefs
import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import benefits.ActivationLauncher
import com.calsara.keemojikeyboard.keyboard.R
import activation.ActivationState
import javax.inject.Inject
import notifications.Notification
import notifications.NotificationSender

class ActivationNotificationsScheduler(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {

    /**
     * These lateinit fields stay unset until doWork runs the inject call, so reading them before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var activationHistory: OnboardingPrefs

    @Inject
    lateinit var notificationSender: NotificationSender

    @Inject
    lateinit var activationExtensions: ActivationLauncher

    override fun doWork(): Result {

        // Must come before createNotificationData, because every field that method and its helpers
        // read is filled here.
        ActivationState.appComponent.inject(this)

        val notificationData = createNotificationData()

        notificationData?.let { notificationSender.send(it) }

        return Result.success()
    }

    private fun createNotificationData(): Notification? {

        // Only the exact value "trigger 5min" selects the 5-minute texts; any other value,
        // including a missing key (null), falls through to the 24h texts.
        val trigger = inputData.getString("trigger")
        val isSwitched = activationExtensions.activationStore.isImeEnabled()
        val isActivated = activationExtensions.activationStore.isActivated()

        // Cases are checked in order: not enabled gives the 5min or 24h reminder; enabled but not
        // activated gives the switch reminder unless OnboardingPrefs says activation finished;
        // activated returns null.
        return when {
            !isSwitched -> {
                // User hasn't switched to the keyboard yet
                if (trigger == "trigger 5min") {
                    val title = context.getString(
                        R.string.mocha_activation_notifications_5min_title,
                        getKeyboardName()
                    )
                    val body = context.getString(
                        R.string.mocha_activation_notification_5min_content,
                        getKeyboardName()
                    )
                    // All three reminders use id 1.
                    Notification(title, body, clickIntent = createActivationIntent(), id = 1)
                } else {
                    val title = context.getString(
                        R.string.mocha_activation_notification_24h_title,
                        getKeyboardName()
                    )
                    // Unlike the title, this body gets no keyboard-name argument.
                    val body = context.getString(R.string.mocha_activation_notification_24h_content)
                    Notification(title, body, clickIntent = createActivationIntent(), id = 1)
                }
            }

            isSwitched && !isActivated -> {
                if (!activationHistory.didFinishActivation()) {
                    // User has switched to the keyboard, but hasn't finished the activation
                    val title = context.getString(
                        R.string.mocha_activation_notification_switch_title,
                        getKeyboardName()
                    )
                    val body = context.getString(
                        R.string.mocha_activation_notification_switch_content
                    )
                    Notification(title, body, clickIntent = createActivationIntent(), id = 1)
                } else {
                    // Activation already finished, nothing to show
                    null
                }
            }

            else -> {
                // Keyboard is already activated, nothing to show
                null
            }
        }
    }

    /**
     * Each reminder's click opens the activity class given by ActivationLauncher.activityClass.
     */
    fun createActivationIntent(): Intent {
        return Intent(
            context,
            ActivationLauncher.activityClass
        )
    }

    fun getKeyboardName(): String {
        return context.getString(R.string.mocha_keyboard_name)
    }
}
