package activation2

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Runs the callback once the delay after the keyboard settings were opened has passed. It runs on
 * the main thread of the activity that opened them.
 */
class TimeoutHandler(
    val activity: Activity,
    val callback: Runnable?
) : Handler(Looper.getMainLooper()) {

    val delayMillis: Long = 1000L

    override fun handleMessage(msg: Message) {
        callback?.run()
    }
}
