package l3

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The SDK's global state: b is set once initialisation is done, c is the verbosity of the
 * developer logger (android.util.Log levels; nothing by default), d tells a debuggable app.
 */
object b_2 {
    @JvmField
    val b = AtomicBoolean(false)

    @JvmField
    var c: Int = Int.MAX_VALUE

    @JvmField
    var d: Boolean = false

    /** Stops the SDK: every feature and the core are stopped, and the SDK counts as not initialised. */
    @JvmStatic
    fun a() {
        if (b.get()) {
            j4.a_2.f.stop()
            o5.a_2.f.stop()
            j5.a_2.f.stop()
            t4.b_2.f.stop()
            p5.a_2.f.stop()
            g4.b_2.f.stop()
            n3.a_2.a.stop()
            d = false
            b.set(false)
        }
    }
}
