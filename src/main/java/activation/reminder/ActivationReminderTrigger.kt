/*
 * Calls cancel(null, 1) on an object built from the shared NotificationHolder's context, then
 * builds two requests for ActivationNotificationsScheduler and passes them to the object from
 * k_2.g. The requests differ only in delay (5 minutes and 24 hours) and name, and each carries a
 * "trigger" entry equal to its name. Each invoke runs both steps in that order.
 */
package activation.reminder

import a0.u_2
import app.collections.CollectionUtils2
import ime.AppComponents
import notification.NotificationHolder
import com.qualeren.keyboard.notifications.activation.internal.ActivationNotificationsScheduler
import java.util.concurrent.TimeUnit
import v1.d_2
import v1.m_2
import w1.k_2

object ActivationReminderTrigger : () -> Unit {
    override fun invoke() {
        dismissNotification()
        scheduleTrigger()
    }

    private fun dismissNotification() {
        // the holder is created lazily and cached on first use
        val holder = CollectionUtils2.notificationHolder
            ?: NotificationHolder(AppComponents.ComponentHolder.privateInstance).also { CollectionUtils2.notificationHolder = it }
        u_2(holder.contextProvider.get().context).b.cancel(null, 1)
    }

    private fun scheduleTrigger() {
        val workManager = k_2.g(AppComponents.ComponentHolder.privateInstance.getContext())
        val fiveMinutesData = androidx.work.b_2(mapOf("trigger" to "trigger 5min"))
        androidx.work.b_2.e(fiveMinutesData)
        workManager.f(
            "trigger 5min",
            d_2.REPLACE,
            m_2.a_2(ActivationNotificationsScheduler::class.java).g(5, TimeUnit.MINUTES)
                .h(fiveMinutesData).b()
        )
        val dayData = androidx.work.b_2(mapOf("trigger" to "trigger 24h"))
        androidx.work.b_2.e(dayData)
        workManager.f(
            "trigger 24h",
            d_2.REPLACE,
            m_2.a_2(ActivationNotificationsScheduler::class.java).g(24, TimeUnit.HOURS)
                .h(dayData).b()
        )
    }
}
