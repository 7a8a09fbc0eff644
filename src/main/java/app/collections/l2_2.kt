package app.collections

import android.os.SystemClock
import app.time.TimeSource

/**
 * The device's own clock: wall-clock time, and the monotonic time since boot.
 */
class l2_2 : TimeSource {
    override val posixTimeMs: Long
        get() = System.currentTimeMillis()

    override val monotonicMs: Long
        get() = SystemClock.elapsedRealtime()
}
