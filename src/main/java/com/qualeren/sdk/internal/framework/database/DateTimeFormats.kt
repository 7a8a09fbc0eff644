/*
 * A shared, second-precision text format for stored date-times.
 */
package com.qualeren.sdk.internal.framework.database

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

private val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

internal fun parse2(input: String): LocalDateTime {
  // Throws if the input does not match the pattern exactly.
  return LocalDateTime.parse(input, dateTimeFormatter)
}

internal fun LocalDateTime.format2(): String {
  // Sub-second parts are dropped, so 12:30:05.7 is written as 12:30:05.
  return format(dateTimeFormatter)
}
