package g4

import android.content.Context
import android.util.Log

/**
 * The crash reports feature: an uncaught exception is kept as an error log, written at once since
 * the process is about to end, and sent to the endpoint of its configuration; the previous
 * handler then runs.
 */
object b_2 : n3.SdkFeature<m3.a_2.c_2.a_2>("dd-crash-v1") {
    /** The feature itself. */
    val f: b_2
        get() = this

    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    override fun endpoint(config: m3.a_2.c_2.a_2): String = config.a

    override fun onInitialize(context: Context, config: m3.a_2.c_2.a_2) {
        val generator = k4.b_2(
            n3.a_2.r,
            "crash",
            n3.a_2.h,
            n3.a_2.l,
            n3.a_2.j,
            n3.a_2.t,
            n3.a_2.w,
            n3.a_2.q,
        )
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        previousHandler = previous
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            val message = throwable.message ?: "Application crash detected"
            val log = generator.a(Log.ASSERT, message, throwable, mapOf("thread" to thread.name))
            store?.accept(log.toString())
            previous?.uncaughtException(thread, throwable)
        }
    }

    override fun onStop() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        previousHandler = null
    }
}
