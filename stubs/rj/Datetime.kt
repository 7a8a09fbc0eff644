// Stands for kotlinx.datetime's Clock, FixedOffsetTimeZone, Instant, TimeZone and UtcOffset (renamed in the code).
package rj

import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.datetime.Clock
import kotlinx.datetime.FixedOffsetTimeZone
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.asTimeZone
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toKotlinTimeZone
import kotlinx.datetime.toKotlinUtcOffset

/** Clock. */
interface a_2 : Clock {
    /** Clock.System. */
    object a_3 : a_2 {
        override fun now(): Instant = Clock.System.now()
    }
}

/** FixedOffsetTimeZone(offset), and FixedOffsetTimeZone(offset, zoneId) for a zone whose rules are fixed. */
class b_2(val real: FixedOffsetTimeZone) {
    constructor(offset: e_2) : this(offset.real.asTimeZone())

    constructor(offset: e_2, zoneId: ZoneId) : this(zoneId.toKotlinTimeZone() as FixedOffsetTimeZone)
}

/** Instant(java.time.Instant). */
class c_2(instant: java.time.Instant) {
    val real: Instant = instant.toKotlinInstant()
}

/** TimeZone(zoneId). */
class d_2(zoneId: ZoneId) {
    val real: TimeZone = zoneId.toKotlinTimeZone()
}

/** UtcOffset(zoneOffset). */
class e_2(zoneOffset: ZoneOffset) {
    val real: UtcOffset = zoneOffset.toKotlinUtcOffset()
}
