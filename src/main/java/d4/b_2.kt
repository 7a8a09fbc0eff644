/*
 * Maps each sync callback to a log level on e4.c_2.a: success to verbose, errors to error along
 * with any throwable, and info messages to info.
 */
package d4

import app.time.SyncCallback

/**
 * Reports the NTP sync results through the SDK's internal logger.
 */
class b_2 : SyncCallback {
    override fun onSuccess() {
        e4.c_2.a.log(android.util.Log.VERBOSE, "Kronos onSuccess", null, emptyMap())
    }

    override fun onError(message: String, throwable: Throwable?) {
        e4.c_2.a.log(android.util.Log.ERROR, "Kronos onError: $message", throwable, emptyMap())
    }

    override fun onInfo(message: String) {
        e4.c_2.a.log(android.util.Log.INFO, message, null, emptyMap())
    }
}
