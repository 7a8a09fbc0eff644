// Stands for kotlin.ranges.LongRange (renamed in the code). The library's class is final, so this wraps
// one.
package xg

class j_2(start: Long, endInclusive: Long) {
    private val range = LongRange(start, endInclusive)

    /** contains */
    fun g(value: Long): Boolean = range.contains(value)
}
