/*
 * Adds a shutdown method to the two TimeSource millisecond readings.
 */
package app.time

interface ManagedClock : TimeSource {
    fun shutdown()
}
