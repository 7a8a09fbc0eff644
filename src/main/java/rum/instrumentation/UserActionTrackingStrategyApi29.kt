/*
 * Hooks activity creation through the pre-create lifecycle callback. Before each activity's
 * onCreate, the tracker's b receives that activity's window and the activity itself, and only then
 * does the superclass callback run.
 */
package rum.instrumentation

import android.app.Activity
import android.os.Bundle
import z4.d_2

internal class UserActionTrackingStrategyApi29(
    val tracker: d_2
) : g5.b_2(), d5.b_2 {

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        tracker.b(activity.window,activity)

        super.onActivityPreCreated(activity, savedInstanceState)
    }

    /**
     * Equality and hash depend only on tracker, so two strategies that wrap the same tracker act
     * as the same key or set member.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserActionTrackingStrategyApi29

        if (tracker != other.tracker) return false

        return true
    }

    override fun hashCode(): Int {
        return tracker.hashCode()
    }

    override fun toString(): String {
        return "UserActionTrackingStrategyApi29($tracker)"
    }
}
