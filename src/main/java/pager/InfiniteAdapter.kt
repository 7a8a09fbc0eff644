package pager

import androidx.viewbinding.ViewBinding
import s1.a_2

/**
 * Pager adapter for InfiniteViewPager: with two or more items the pages are a copy of the last
 * item, the items, and a copy of the first item; getRealPosition maps a page to its item.
 */
abstract class InfiniteAdapter<B : ViewBinding> : a_2() {
    fun getRealPosition(position: Int): Int {
        val count = b()
        if (count < 2) return position
        return when (position) {
            0 -> count - 3
            count - 1 -> 0
            else -> position - 1
        }
    }
}
