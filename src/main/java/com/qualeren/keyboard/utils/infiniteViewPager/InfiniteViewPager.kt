package com.qualeren.keyboard.utils.infiniteViewPager

import android.content.Context
import android.util.AttributeSet
import androidx.viewbinding.ViewBinding
import pager.InfiniteAdapter
import s1.a_2
import s1.b_2

/**
 * Pages 0 and count - 1 act as wrap copies. Landing on them jumps to count - 2 and 1.
 */
class InfiniteViewPager : b_2 {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        b(
            object : b_2.i_2 {
                override fun b(position: Int) {
                    // Reports the adapter's real position, or 0 without an adapter. onPageChanged
                    // must already be set.
                    onPageChanged.invoke(adapter?.getRealPosition(position) ?: 0)
                }

                override fun a(state: Int) {
                    adapter?.let { adapter ->
                        // Skip when the pager holds a single page
                        if (state == 0 && adapter.b() != 1) {
                            // nothing to wrap around with fewer than two pages
                            if (adapter.b() < 2) {
                                return
                            }
                            // For example, with 5 pages, page 0 jumps to 3 and page 4 jumps to 1.
                            if (currentItem == 0) {
                                // jump from the first page to the second to last one
                                x(adapter.b() - 2, false)
                            } else if (currentItem == adapter.b() - 1) {
                                // jump from the last page to the second one
                                x(1, false)
                            }
                        }
                    }
                }

                override fun c(position: Int, positionOffset: Float) {}
            },
        )
    }

    override fun setAdapter(adapter: a_2?) {
        // Any other adapter type, or null, throws.
        if (adapter !is InfiniteAdapter<*>) {
            throw IllegalArgumentException("This viewpager works only with BaseInfinitePagerAdapter")
        }
        super.setAdapter(adapter)

        // Resetting the page to index 1 i.e for the second item
        x(1, false)
    }

    /**
     * Must be assigned before the first page change, or the callback throws.
     */
    lateinit var onPageChanged: (position: Int) -> Unit

    override fun getAdapter(): InfiniteAdapter<out ViewBinding>? =
        super.getAdapter() as? InfiniteAdapter<out ViewBinding>
}
