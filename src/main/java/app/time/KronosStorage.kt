/*
 * Declares mutable offset, NTP time and uptime values in milliseconds, plus clear.
 */
package app.time

interface KronosStorage {
    var offsetMs: Long
    var ntpTimeMs: Long
    var uptimeMs: Long
    fun clear()
}
