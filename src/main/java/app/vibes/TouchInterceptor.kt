/*
 * Item touch listener that claims every touch and then does nothing with it, so an attached
 * RecyclerView neither scrolls nor delivers taps.
 */
package app.vibes

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class TouchInterceptor : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
