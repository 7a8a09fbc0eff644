package app.ui

import android.os.SystemClock
import android.view.View

/**
 * Ignores clicks that follow the previously accepted one within 500 ms.
 */
abstract class DebouncedClickListener : View.OnClickListener {
  private var lastClickTime: Long = 0L

  final override fun onClick(v: View) {
    val now = SystemClock.uptimeMillis()
    // The bound is inclusive: a click exactly 500 ms after the last is still ignored.
    if (now - lastClickTime <= 500L) return
    // Ignored clicks do not restart the 500 ms window.
    lastClickTime = now
    (this as ActionClickListener).action.invoke()
  }
}
