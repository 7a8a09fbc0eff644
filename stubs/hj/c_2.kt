// Stands for kotlin.time.DurationUnit (renamed in the code): the units the code names, each with the
// library's TimeUnit for it.
package hj

import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

enum class c_2(private val unit: DurationUnit) {
    NANOSECONDS(DurationUnit.NANOSECONDS),
    MILLISECONDS(DurationUnit.MILLISECONDS);

    /** timeUnit */
    val t: TimeUnit
        get() = unit.toTimeUnit()
}
