/*
 * Lays out items as LinearLayoutManager does but reports that vertical scrolling is not possible,
 * so a RecyclerView using it does not scroll vertically.
 */
package com.qualeren.sdk.search.internal

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

class ArrestedLinearLayoutManager(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    override fun canScrollVertically(): Boolean {
        return false
    }
}
