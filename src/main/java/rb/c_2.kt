package rb

import app.time.ManagedClock

/**
 * A clock synchronised over NTP. Its posix time falls back to the device clock until a sync has
 * succeeded; getCurrentNtpTimeMs gives null then.
 */
interface c_2 : ManagedClock {
    fun getCurrentNtpTimeMs(): Long?
}
