package app.logging

/**
 * The logger the SDK reports its own failures to.
 */
interface InternalLogger {
    fun e(message: String, throwable: Throwable?)
}
