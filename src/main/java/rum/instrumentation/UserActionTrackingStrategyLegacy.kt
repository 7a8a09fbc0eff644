/*
 * Calls the tracker's a with the activity's window and the activity on each pause, and its b with
 * the same arguments on each resume.
 */
package rum.instrumentation

import android.app.Activity
import z4.d_2

internal class UserActionTrackingStrategyLegacy(
    val tracker: d_2
) : g5.b_2(), d5.b_2 {

    override fun onActivityPaused(activity: Activity) {
        tracker.a(activity.window,activity)
    }
    override fun onActivityResumed(activity: Activity) {
        tracker.b(activity.window,activity)
    }

    /**
     * As in the API 29 strategy, only tracker decides equality and hash, so instances that share a
     * tracker compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserActionTrackingStrategyLegacy

        if (tracker != other.tracker) return false

        return true
    }

    override fun hashCode(): Int {
        return tracker.hashCode()
    }

    override fun toString(): String {
        return "UserActionTrackingStrategyLegacy($tracker)"
    }
}
