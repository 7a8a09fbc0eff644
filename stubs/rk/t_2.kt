// Stands for org.threeten.bp.ZonedDateTime (renamed in the code): its static factories. The library's
// class is final, so the values are the library's own.
package rk

import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

object t_2 {
    /** now(clock) */
    fun R(clock: Clock): ZonedDateTime = ZonedDateTime.now(clock)

    /** ofInstant(instant, zone) */
    fun S(instant: Instant, zone: ZoneId): ZonedDateTime = ZonedDateTime.ofInstant(instant, zone)
}
