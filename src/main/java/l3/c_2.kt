package l3

/**
 * The Datadog EU intake the app sends its logs to.
 */
object c_2 {
    /** The logs intake URL; mask is the unused defaults mask. */
    @JvmStatic
    fun c(mask: Int): String = "https://mobile-http-intake.logs.datadoghq.eu"
}
