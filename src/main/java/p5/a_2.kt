package p5

/**
 * The web view RUM feature: keeps the RUM events of tracked web views and sends them to the RUM endpoint of its configuration.
 */
object a_2 : n3.SdkFeature<m3.a_2.c_2.c_3>("dd-web-rum-v1") {
    /** The feature itself. */
    val f: a_2
        get() = this

    override fun endpoint(config: m3.a_2.c_2.c_3): String = config.a
}
