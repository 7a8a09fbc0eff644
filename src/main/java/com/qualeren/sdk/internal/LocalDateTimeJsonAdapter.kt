/*
 * Moshi adapter that converts LocalDateTime to and from text in one fixed pattern ending in a
 * literal Z.
 */
package com.qualeren.sdk.internal

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

internal class LocalDateTimeJsonAdapter {

    private companion object {
        val formatter: DateTimeFormatter by lazy {
            // The Z is a quoted literal, so no offset is parsed or applied, and input without it
            // fails to parse.
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        }
    }

    @FromJson
    fun fromJson(string: String): LocalDateTime =
        LocalDateTime.parse(string, formatter)

    @ToJson
    fun toJson(dateTime: LocalDateTime): String = dateTime.format(formatter)
}
