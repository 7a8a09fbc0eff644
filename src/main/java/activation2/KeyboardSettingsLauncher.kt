/*
 * Opens the system input method settings and also arms a TimeoutHandler that carries the optional
 * close callback. close instead brings up the system keyboard picker.
 */
package activation2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import androidx.navigation.u_2
import benefits.BenefitsHost

internal class KeyboardSettingsLauncher(
    val context: Context
) : BenefitsHost {

    var timeoutHandler: TimeoutHandler? = null

    override fun show(activity: Activity, onKeyboardClose: (() -> Unit)?) {
        u_2.c()

        // Drops message 0 still queued on the previous handler, so only the newest show call stays
        // armed.
        timeoutHandler?.removeMessages(0)

        // A null onKeyboardClose gives the handler a null Runnable. Message 0 is posted after the
        // handler's own delayMillis.
        timeoutHandler = TimeoutHandler(
            activity,
            onKeyboardClose?.let { callback -> Runnable { callback() } }
        ).also {
            it.sendMessageDelayed(
                it.obtainMessage(0),
                it.delayMillis
            )
        }

        val intent = Intent()
        intent.action = Settings.ACTION_INPUT_METHOD_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        activity.startActivity(intent)
    }

    override fun close() {
        val keyboardMgrService: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        keyboardMgrService.showInputMethodPicker()
    }
}
