// Stands for org.threeten.bp.Clock (renamed in the code): a_3 is its SystemClock, built for a zone.
package rk

import org.threeten.bp.Clock
import org.threeten.bp.ZoneId

object a_2 {
    /** Clock.SystemClock(zone), as Clock.system(zone) makes it */
    fun a_3(zone: ZoneId): Clock = Clock.system(zone)
}
