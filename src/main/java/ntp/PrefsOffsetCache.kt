/*
 * Stores a sample's NTP time, uptime and offset as three separate KronosStorage fields, and
 * rebuilds a Sample from them on read. The TimeSource is not stored; it comes from the
 * constructor.
 */
package ntp

import app.time.KronosStorage
import app.time.TimeSource

class PrefsOffsetCache(private val prefs: KronosStorage, private val source: TimeSource) : OffsetCache {
    override fun save(sample: NtpResult.Sample) {
        // save and clear hold the instance lock, so one save's three writes and a clear do not
        // interleave with each other; get takes no lock.
        synchronized(this) {
            prefs.ntpTimeMs = sample.ntpTimeMs
            prefs.uptimeMs = sample.uptimeMs
            prefs.offsetMs = sample.offsetMs
        }
    }

    override fun clear() {
        synchronized(this) {
            prefs.clear()
        }
    }

    // A stored uptime of zero means nothing has been cached yet.
    override fun get(): NtpResult.Sample? {
        val ntpTimeMs = prefs.ntpTimeMs
        val uptimeMs = prefs.uptimeMs
        val offsetMs = prefs.offsetMs
        return if (uptimeMs != 0L) {
            NtpResult.Sample(ntpTimeMs, uptimeMs, offsetMs, source)
        } else {
            null
        }
    }
}
