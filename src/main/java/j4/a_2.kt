package j4

/**
 * The logs feature: keeps the app's logs and sends them to the logs endpoint of its configuration.
 */
object a_2 : n3.SdkFeature<m3.a_2.c_2.b_2>("dd-logs-v1") {
    /** The feature itself. */
    val f: a_2
        get() = this

    override fun endpoint(config: m3.a_2.c_2.b_2): String = config.a
}
