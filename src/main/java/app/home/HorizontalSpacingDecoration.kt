/*
 * Gives items in a horizontal list half the spacing on each inner side, so neighbors end up a full
 * spacing apart and the outer edges get none.
 */
package app.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class HorizontalSpacingDecoration(
  private val spacing: Int,
) : RecyclerView.ItemDecoration() {

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val position = parent.getChildAdapterPosition(view)
    val lastIndex = parent.adapter?.itemCount

    if (position > 0) {
      outRect.left = spacing / 2
    }
    // With spacing 16 and 3 items, item 2 gets left 8 and right 0; with no adapter, the right half
    // is always added.
    if (lastIndex == null || position < lastIndex - 1) {
      outRect.right = spacing / 2
    }
  }
}
