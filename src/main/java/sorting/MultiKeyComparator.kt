package sorting

import java.util.Comparator

class MultiKeyComparator<T : Any>(
    private vararg val selectors: T.() -> Comparable<*>?
) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // First selector that tells the values apart decides the order
        for (selector in selectors) {
            // compareValues puts null before any non-null value, so a missing key sorts first.
            val diff = compareValues(selector(a), selector(b))
            if (diff != 0) {
                return diff
            }
        }
        return 0
    }
}
