// Stands for kotlin.ranges.ClosedDoubleRange (renamed in the code), what `start..endInclusive` builds
// for doubles. The library's class is internal, so this wraps one.
package xg

class d_2(start: Double, endInclusive: Double) {
    private val range = start..endInclusive

    /** contains */
    operator fun contains(value: Double): Boolean = value in range
}
