/*
 * Room converters store LocalDateTime as yyyy-MM-dd HH:mm:ss text and string arrays as one
 * comma-joined string, with null mapping to null both ways.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.TypeConverter
import com.qualeren.sdk.internal.framework.triggers.Condition
import com.squareup.moshi.Types
import ie.f0_2
import ie.s_2
import org.threeten.bp.LocalDateTime

/**
 * moshi must be assigned before conditionsAdapter is called, or the lateinit access throws.
 */
internal object DatabaseConverters {
  lateinit var moshi: f0_2
  private val triggersType = Types.arrayOf(Condition::class.java)

  @TypeConverter
  @JvmStatic
  fun parseDateTime(str1: String?): LocalDateTime? {
    return if (str1 != null) parse2(str1) else null
  }

  @TypeConverter
  @JvmStatic
  fun formatDateTime(dateTime: LocalDateTime?): String? {
    return if (dateTime != null) dateTime.format2() else null
  }

  @TypeConverter
  @JvmStatic
  fun splitCommaList(str: String?): Array<String>? {
    // Splitting on commas does not round-trip elements that contain a comma: ["a,b", "c"] is
    // stored as "a,b,c" and read back as three elements.
    return str?.split(",")?.toTypedArray()
  }

  @TypeConverter
  @JvmStatic
  fun joinCommaList(strings: Array<String>?): String? {
    return strings?.joinToString(",")
  }

  /**
   * This is not a Room converter and is called directly; it builds an adapter for the Condition
   * array type.
   */
  fun conditionsAdapter(): s_2<Array<Condition>> {
    return moshi.c<Array<Condition>>(triggersType, emptySet(), null)
  }
}
