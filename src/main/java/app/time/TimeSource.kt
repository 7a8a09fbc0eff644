/*
 * Declares two millisecond readings: a POSIX wall-clock time and a monotonic time.
 */
package app.time

interface TimeSource {
    val posixTimeMs: Long
    val monotonicMs: Long
}
