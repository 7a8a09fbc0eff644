package sb

import app.time.TimeSource

/**
 * The synchronised clock: the NTP time from the sync service when it has one, else the local
 * clock's time.
 */
class a_2(
    private val syncService: tb.h_2,
    private val localClock: TimeSource,
) : rb.c_2 {
    override val posixTimeMs: Long
        get() = getCurrentNtpTimeMs() ?: localClock.posixTimeMs

    override val monotonicMs: Long
        get() = localClock.monotonicMs

    override fun getCurrentNtpTimeMs(): Long? {
        val state = syncService.state
        return if (state.timeSinceLastNtpSyncMs == null) null else state.posixTimeMs
    }

    override fun shutdown() {
        syncService.shutdown()
    }
}
