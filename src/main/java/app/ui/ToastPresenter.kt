/*
 * Shows short toasts on the handler's thread, cancelling the previous toast first so that only the
 * latest message stays on screen.
 */
package app.ui

import android.content.Context
import android.os.Handler
import android.widget.Toast

class ToastPresenter(private val context: Context, private val handler: Handler) {
  private var toast: Toast? = null

  fun show(message: CharSequence) {
    handler.post {
      toast?.cancel()
      toast = Toast.makeText(context, message, Toast.LENGTH_SHORT).also { it.show() }
    }
  }
}
