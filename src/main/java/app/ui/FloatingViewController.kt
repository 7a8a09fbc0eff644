package app.ui

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.view.View

class FloatingViewController(private val handler: Handler, private val context: Context) {

  var onDismiss: (() -> Unit)? = null

  /**
   * Creates the view to display at the given position.
   */
  lateinit var getView: (x: Float, y: Float) -> View?

  private var visible: Boolean = false

  private var dismissed: Boolean = false

  private var currentView: View? = null

  /**
   * Hides the view rather than detaching it, and clears visible before onDismiss runs.
   */
  private val dismissRunnable = Runnable {
    currentView?.visibility = View.GONE
    visible = false
    onDismiss?.invoke()
  }

  private val touchPoint: PointF = PointF()
}
