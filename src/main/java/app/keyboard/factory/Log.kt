package app.keyboard.factory

import android.util.Log

/**
 * Debug logger tagged with the simple name of the class that asks for it.
 */
class DebugLogger(private val tag: String) {
    fun debug(message: String) {
        Log.d(tag, message)
    }

    fun debug(error: Throwable) {
        Log.d(tag, error.message, error)
    }
}

fun Any.log(): DebugLogger = DebugLogger(javaClass.simpleName)
