package m4

import android.util.Log

/**
 * Writes logs to logcat under one tag, dropping those below minPriority (read on each log, so a
 * later change of the verbosity applies).
 */
class LogcatLogHandler(
    private val tag: String,
    private val minPriority: () -> Int,
) : e_2 {
    override fun a(priority: Int, message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        if (priority < minPriority()) {
            return
        }
        val text = if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable)
        Log.println(priority, tag, text)
    }
}
