package i4

import android.util.Log
import app.logging.InternalLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * A logger: each log goes to its handler with the logger's attributes (b) merged under the log's
 * own attributes. A value of e4.a_2.a in b stands for null.
 */
class a_2(private val handler: m4.e_2) : InternalLogger {
    @JvmField
    val b: MutableMap<String, Any> = ConcurrentHashMap()

    /** Logs message at the given priority (android.util.Log levels) with attributes and an optional error. */
    fun log(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        val combined = LinkedHashMap<String, Any?>()
        for ((key, value) in b) {
            combined[key] = if (value === e4.a_2.a) null else value
        }
        combined.putAll(attributes)
        handler.a(priority, message, throwable, combined)
    }

    /** Logs an error. */
    override fun e(message: String, throwable: Throwable?) {
        log(Log.ERROR, message, throwable, emptyMap())
    }

    /** Logs an analytics event: its name, its parameters and its schema version, at info level. */
    fun e(message: String, attributes: Map<String, Any?>, throwable: Throwable?, schemaVersion: Int) {
        log(Log.INFO, message, throwable, attributes + ("schema_version" to schemaVersion))
    }

    /**
     * Builds a logger's handler: with b (send logs to Datadog) set, logs go to the logs feature;
     * with d set, they are also shown in logcat.
     */
    class a_3 {
        @JvmField
        var b: Boolean = true

        @JvmField
        var d: Boolean = false

        fun a(): m4.e_2 {
            val datadogHandler = k4.DatadogLogHandler(
                k4.b_2(
                    n3.a_2.r,
                    n3.a_2.p,
                    n3.a_2.h,
                    n3.a_2.l,
                    n3.a_2.j,
                    n3.a_2.t,
                    n3.a_2.w,
                    n3.a_2.q,
                ),
                j4.a_2.f.b.c(),
            )
            val sendToDatadog = b
            if (!d) {
                return if (sendToDatadog) datadogHandler else ij.c0_2()
            }
            val logcatHandler = m4.LogcatLogHandler(n3.a_2.r) { Log.VERBOSE }
            return object : m4.e_2 {
                override fun a(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
                    if (sendToDatadog) {
                        datadogHandler.a(priority, message, throwable, attributes)
                    }
                    logcatHandler.a(priority, message, throwable, attributes)
                }
            }
        }
    }

    companion object {
        /** Logs an error (priority Log.ERROR) with no attributes; mask is the unused defaults mask. */
        @JvmStatic
        fun b(logger: a_2, message: String, throwable: Throwable?, mask: Int) {
            logger.log(Log.ERROR, message, throwable, emptyMap())
        }

        /** Logs a warning (priority Log.WARN) with no attributes; mask is the unused defaults mask. */
        @JvmStatic
        fun f(logger: a_2, message: String, throwable: Throwable?, mask: Int) {
            logger.log(Log.WARN, message, throwable, emptyMap())
        }
    }
}
