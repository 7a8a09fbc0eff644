package ntp

import app.time.TimeSource

/**
 * What an NTP exchange yields.
 */
sealed class NtpResult {
    /**
     * One answer: the server time ntpTimeMs read at the source's monotonic time uptimeMs, and the
     * offset of the server clock from the device clock.
     */
    class Sample(
        val ntpTimeMs: Long,
        val uptimeMs: Long,
        val offsetMs: Long,
        private val source: TimeSource,
    ) : NtpResult() {
        /** Milliseconds since the answer was read. */
        val responseAgeMs: Long
            get() = source.monotonicMs - uptimeMs

        /** The server time now. */
        val currentTimeMs: Long
            get() = ntpTimeMs + responseAgeMs

        /** False once the device rebooted after the answer (its monotonic time restarted). */
        fun isFromSameBoot(): Boolean = responseAgeMs >= 0
    }
}
