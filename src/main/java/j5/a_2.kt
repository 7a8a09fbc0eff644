package j5

/**
 * The traces feature: keeps the app's spans and sends them to the traces endpoint of its configuration.
 */
object a_2 : n3.SdkFeature<m3.a_2.c_2.d_2>("dd-tracing-v1") {
    /** The feature itself. */
    val f: a_2
        get() = this

    override fun endpoint(config: m3.a_2.c_2.d_2): String = config.a
}
