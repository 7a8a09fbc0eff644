/*
 * Activity lifecycle hook that counts started activities and calls the process-state handler's b()
 * each time the count falls back to zero. Only the start and stop callbacks do anything.
 */
package r3

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the started activities: when none is left, the process went to the
 * background and callback hears it.
 */
class b_2(private val callback: a_2) : Application.ActivityLifecycleCallbacks {
    private val startedActivities = AtomicInteger(0)

    override fun onActivityStarted(activity: Activity) {
        startedActivities.incrementAndGet()
    }

    override fun onActivityStopped(activity: Activity) {
        // Example: two activities start, one stops (count 1), the other stops (count 0), and
        // callback.b() runs once; a later start followed by a stop makes it run again.
        if (startedActivities.decrementAndGet() == 0) {
            callback.b()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
