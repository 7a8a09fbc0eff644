package t4

/**
 * The RUM feature: keeps the app's RUM events and sends them to the RUM endpoint of its
 * configuration.
 */
object b_2 : n3.SdkFeature<m3.a_2.c_2.c_3>("dd-rum-v1") {
    /** The feature itself. */
    val f: b_2
        get() = this

    override fun endpoint(config: m3.a_2.c_2.c_3): String = config.a
}
