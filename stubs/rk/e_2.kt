// Stands for org.threeten.bp.Instant (renamed in the code): its static factories. The library's class
// is final, so the values are the library's own.
package rk

import org.threeten.bp.Instant

object e_2 {
    /** ofEpochMilli */
    fun E(epochMilli: Long): Instant = Instant.ofEpochMilli(epochMilli)

    /** ofEpochSecond(seconds, nanoAdjustment) */
    fun F(epochSecond: Long, nanoAdjustment: Int): Instant = Instant.ofEpochSecond(epochSecond, nanoAdjustment.toLong())
}
