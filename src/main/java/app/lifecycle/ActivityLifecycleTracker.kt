/*
 * Turns app-wide activity lifecycle callbacks into four listener events. Atomic counters track how
 * many activities are started and how many are resumed, and an event fires only when a count moves
 * between zero and one. Two flags stop repeats: inBackground makes onForeground and onBackground
 * alternate, and startPending lets onStarted fire once until onStopped re-arms it. The create,
 * save-state and destroy callbacks do nothing.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal class ActivityLifecycleTracker(
    private val listener: ForegroundListener,
) : Application.ActivityLifecycleCallbacks {
    private val resumedCount = AtomicInteger(0)
    private val startedCount = AtomicInteger(0)
    /**
     * Starts true so that the first resume of any activity reports onForeground.
     */
    private val inBackground = AtomicBoolean(true)
    /**
     * Starts true so that the first start reports onStarted; onActivityStopped sets it back to
     * true.
     */
    private val startPending = AtomicBoolean(true)

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedCount.incrementAndGet() == 1 && startPending.getAndSet(false)) {
            listener.onStarted()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (resumedCount.incrementAndGet() == 1 && inBackground.getAndSet(false)) {
            listener.onForeground()
        }
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumedCount.decrementAndGet() == 0 && !inBackground.getAndSet(true)) {
            listener.onBackground()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // When activity A opens B, Android starts B before stopping A, so the count goes 1, 2, 1
        // and no stop is reported. onStopped also waits until onBackground has set inBackground.
        if (startedCount.decrementAndGet() == 0 && inBackground.get()) {
            listener.onStopped()
            startPending.set(true)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {}

    interface ForegroundListener {
        fun onStarted()

        fun onStopped()

        fun onForeground()

        fun onBackground()
    }
}
