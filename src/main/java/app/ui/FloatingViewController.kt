/*
 * Holds state for a floating view tied to a touch point: a view factory keyed by position, the
 * current view, visibility and dismissal flags, and an optional dismiss callback.
 */
package app.ui

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.view.View

class FloatingViewController(val handler: Handler, val context: Context) {

  var onDismiss: (() -> Unit)? = null

  /**
   * Creates the view to display at the given position.
   */
  lateinit var getView: (x: Float, y: Float) -> View?

  var visible: Boolean = false

  var dismissed: Boolean = false

  var currentView: View? = null

  /**
   * Hides the current view if there is one and clears visible before invoking onDismiss, so the
   * callback already sees the hidden state.
   */
  val dismissRunnable = Runnable {
    currentView?.visibility = View.GONE
    visible = false
    onDismiss?.invoke()
  }

  val touchPoint: PointF = PointF()
}
