package o5

/**
 * The web view logs feature: keeps the logs of tracked web views and sends them to the logs endpoint of its configuration.
 */
object a_2 : n3.SdkFeature<m3.a_2.c_2.b_2>("dd-web-logs-v1") {
    /** The feature itself. */
    val f: a_2
        get() = this

    override fun endpoint(config: m3.a_2.c_2.b_2): String = config.a
}
