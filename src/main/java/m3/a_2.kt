package m3

import java.net.Proxy
import okhttp3.Authenticator

/**
 * The SDK's configuration: a core settings, then the optional logs (b), traces (c), crash reports
 * (d) and RUM (e) features, and f additional settings ("_dd.source", "_dd.sdk_version").
 */
class a_2(
    @JvmField val a: b_2,
    @JvmField val b: c_2.b_2?,
    @JvmField val c: c_2.d_2?,
    @JvmField val d: c_2.a_2?,
    @JvmField val e: c_2.c_3?,
    @JvmField val f: Map<String, Any>,
) {
    /**
     * Core settings: a clear-text HTTP, b developer mode when debuggable, c first-party hosts,
     * d batch size and e upload frequency (0 normal, 1 small/frequent, 2 large/rare), f and g
     * proxy and its authenticator, h security, i web view tracking hosts.
     */
    class b_2(
        @JvmField val a: Boolean,
        @JvmField val b: Boolean,
        @JvmField val c: List<String>,
        @JvmField val d: Int,
        @JvmField val e: Int,
        @JvmField val f: Proxy?,
        @JvmField val g: Authenticator,
        @JvmField val h: e_2,
        @JvmField val i: List<String>,
    ) {
        companion object {
            /**
             * A copy of core with the given values in the places whose bit (0 to 8) is clear in
             * mask, in order; the other places keep core's values. Booleans take 0 or 1.
             */
            @JvmStatic
            fun a(core: b_2, first: Int, second: Int, mask: Int): b_2 {
                val values = arrayOf<Any?>(core.a, core.b, core.c, core.d, core.e, core.f, core.g, core.h, core.i)
                val given = ArrayDeque(listOf(first, second))
                for (place in 0..4) {
                    if (mask and (1 shl place) == 0 && given.isNotEmpty()) {
                        val value = given.removeFirst()
                        values[place] = if (place < 2) value != 0 else value
                    }
                }
                return b_2(
                    values[0] as Boolean,
                    values[1] as Boolean,
                    core.c,
                    values[3] as Int,
                    values[4] as Int,
                    core.f,
                    core.g,
                    core.h,
                    core.i,
                )
            }
        }
    }

    /** Security settings: a encrypts the data kept on the device (none by default). */
    class e_2(@JvmField val a: v3.b_2?)

    /** The features and their upload endpoints. */
    sealed class c_2 {
        /** Crash reports, sent through the logs endpoint a. */
        class a_2(@JvmField val a: String) : c_2()

        /** Logs: a endpoint, b plugins, c event mapper (may be null). */
        class b_2(@JvmField val a: String, @JvmField val b: List<Any>, @JvmField val c: Any?) : c_2()

        /** Traces, sent to endpoint a. */
        class d_2(@JvmField val a: String) : c_2()

        /**
         * RUM: a endpoint, b plugins, c sampling rate (percent of sessions), d user action
         * tracking (null when off).
         */
        class c_3(
            @JvmField val a: String,
            @JvmField val b: List<Any>,
            @JvmField val c: Float,
            @JvmField val d: Any?,
        ) : c_2() {
            companion object {
                /**
                 * A copy of rum with endpoint (bit 0), sampling rate (bit 2) and user action
                 * tracking (bit 3) where their bit is clear in mask.
                 */
                @JvmStatic
                fun b(rum: c_3, endpoint: String?, samplingRate: Float, userActionTracking: Any?, mask: Int): c_3 {
                    return c_3(
                        if (mask and 1 == 0) endpoint!! else rum.a,
                        rum.b,
                        if (mask and 4 == 0) samplingRate else rum.c,
                        if (mask and 8 == 0) userActionTracking else rum.d,
                    )
                }
            }
        }
    }

    /**
     * Builds a configuration; d tells whether RUM is on. The app's builder turns RUM off, so
     * RUM-only settings are refused.
     */
    class a_3(@JvmField val d: Boolean) {
        /** Touch target attribute providers and the interaction predicate set for RUM. */
        @JvmField
        var e: Array<g5.i_2> = arrayOf()

        @JvmField
        var f: g5.f_2? = null

        companion object {
            /**
             * Tracks user interactions in RUM with these providers and predicate, if RUM is on in
             * builder.
             */
            @JvmStatic
            fun a(builder: a_3, providers: Array<g5.i_2>, predicate: g5.f_2): a_3 {
                if (builder.d) {
                    builder.e = providers
                    builder.f = predicate
                }
                return builder
            }
        }
    }

    companion object {
        /** The app's builder: RUM off. */
        @JvmField
        val g = a_3(false)

        /** The default core settings. */
        @JvmField
        val h = b_2(false, true, emptyList(), 0, 0, null, Authenticator.NONE, e_2(null), emptyList())

        /** The default logs settings. */
        @JvmField
        val i = c_2.b_2(l3.c_2.c(5), emptyList(), null)

        /** The default RUM settings: all sessions, no user action tracking. */
        @JvmField
        val l = c_2.c_3("https://rum-http-intake.logs.datadoghq.eu", emptyList(), 100.0f, null)
    }
}
