// Stands for org.threeten.bp.ZoneOffset (renamed in the code): its UTC constant.
package rk

import org.threeten.bp.ZoneOffset

object r_2 {
    /** UTC */
    @JvmField
    val y: ZoneOffset = ZoneOffset.UTC
}
