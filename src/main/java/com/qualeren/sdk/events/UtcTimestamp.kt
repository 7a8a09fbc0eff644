/*
 * Wraps epoch milliseconds and renders them as a seconds-precision date-time in UTC_ZONE, or as
 * the raw number.
 */
package com.qualeren.sdk.events

import androidx.annotation.Keep
import com.qualeren.sdk.internal.UTC_ZONE
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

@Keep
data class UtcTimestamp(val instant: Long) {

    /**
     * Built once per instance. As a body property it is left out of equals, so 1000 and 1500
     * format alike but are unequal.
     */
    val zonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(instant), UTC_ZONE)

    override fun toString(): String {
        return "UtcTimestamp(${toIsoString()})"
    }

    fun toIsoString(): String {
        return isoDateTimeFormatter.format(zonedDateTime)
    }

    fun toMillisString(): String {
        return "$instant"
    }

    companion object {
        private val isoDateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    }
}
