package chatlist

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space between chat bubbles: a gap above every item but the first. */
class ChatItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val spacing = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = spacing
        }
    }
}
