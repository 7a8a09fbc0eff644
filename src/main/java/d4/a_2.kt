package d4

/**
 * Times for the SDK's events: the device time, and the server time from the NTP clock.
 */
class a_2(private val clock: rb.c_2) {
    /** The device's wall-clock time. */
    fun a(): Long = System.currentTimeMillis()

    /** The server time: the NTP time when synced, else the device time. */
    fun b(): Long = clock.posixTimeMs

    /** The server time minus the device time. */
    fun c(): Long = b() - a()
}
