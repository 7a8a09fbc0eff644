/*
 * Declares a callback that is handed a crash-event sink and a general object sink.
 */
package app.crash

import app.batch.Sink
import app.crash.event.CrashEvent

interface CrashReportCallback {
    fun handle(crashSink: Sink<CrashEvent>, objectSink: Sink<Any>)
}
