package rb

/**
 * Default NTP settings: b the timeout of one request, c the longest round trip whose answer is
 * still used.
 */
object b_2 {
    @JvmField
    val b: Long = 6_000L

    @JvmField
    val c: Long = 5_000L
}
