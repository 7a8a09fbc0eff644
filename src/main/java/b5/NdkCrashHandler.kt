package b5

import app.batch.Sink

/**
 * Reports a native crash of the previous run: c reads what it left, b sends it as a log (and as
 * a RUM error when a RUM view was shown).
 */
interface NdkCrashHandler {
    fun c()

    fun b(logWriter: Sink<String>, rumWriter: Sink<String>)

    /** Reports nothing. */
    object NoOp : NdkCrashHandler {
        override fun c() {
        }

        override fun b(logWriter: Sink<String>, rumWriter: Sink<String>) {
        }
    }
}
