/*
 * Converts SyncPreference to and from JSON with Moshi's streaming reader and writer. Reading walks
 * the object once, matches each name against a fixed options table by index, and gathers the
 * values into nullable locals. The constructor call then turns any required field that is still
 * missing into an error. Writing emits all six fields in a fixed order, and writes dataVersion
 * even when it is null.
 */
package com.qualeren.sdk.internal.framework.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  "NAME_SHADOWING",
  "DEPRECATION",
  "JSON_FORMAT_REDUNDANT",
  "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "USELESS_CAST",
  "UNCHECKED_CAST",
  "REDUNDANT_PROJECTION",
  "REDUNDANT_NULLABLE",
)
internal class SyncPreferenceJsonAdapter(moshi: Moshi) : JsonAdapter<SyncPreference>() {
  /**
   * The index order here is what the when branches in fromJson rely on: position 0 is key and
   * position 5 is syncUtcTime, so reordering this list would assign values to the wrong fields.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "key",
      "dataId",
      "currentRef",
      "appVersion",
      "dataVersion",
      "syncUtcTime",
    )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    kotlin.collections.emptySet(),
    "key",
  )

  /**
   * This adapter has the same String type as stringAdapter but is used only for dataVersion, the
   * one field where a JSON null is accepted rather than raising unexpectedNull.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    kotlin.collections.emptySet(),
    "dataVersion",
  )

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(
    Long::class.javaPrimitiveType!!,
    kotlin.collections.emptySet(),
    "syncUtcTime",
  )

  override fun fromJson(reader: JsonReader): SyncPreference {
    var reader = reader
    var key: String? = null
    var dataId: String? = null
    var currentRef: String? = null
    var appVersion: String? = null
    var dataVersion: String? = null
    var syncUtcTime: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for names not in options. A repeated name overwrites the earlier
      // value, so the last occurrence of a field wins.
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> dataId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataId", "dataId", reader)
        2 -> currentRef = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "currentRef", "currentRef", reader
        )

        3 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "appVersion", "appVersion", reader
        )

        4 -> dataVersion = nullableStringAdapter.fromJson(reader)
        5 -> syncUtcTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "syncUtcTime", "syncUtcTime", reader
        )

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field that never appeared is still null here and raises missingProperty; an
    // absent dataVersion simply stays null.
    return SyncPreference(
      key = key ?: throw Util.missingProperty("key", "key", reader),
      dataId = dataId ?: throw Util.missingProperty("dataId", "dataId", reader),
      currentRef = currentRef ?: throw Util.missingProperty("currentRef", "currentRef", reader),
      appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
      dataVersion = dataVersion,
      syncUtcTime = syncUtcTime ?: throw Util.missingProperty("syncUtcTime", "syncUtcTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SyncPreference?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("dataId")
    stringAdapter.toJson(writer, value_.dataId)
    writer.name("currentRef")
    stringAdapter.toJson(writer, value_.currentRef)
    writer.name("appVersion")
    stringAdapter.toJson(writer, value_.appVersion)
    writer.name("dataVersion")
    nullableStringAdapter.toJson(writer, value_.dataVersion)
    writer.name("syncUtcTime")
    longAdapter.toJson(writer, value_.syncUtcTime)
    writer.endObject()
  }

  /**
   * The capacity hint of 36 equals the length of GeneratedJsonAdapter(SyncPreference): 20 + 1 + 14
   * + 1 characters.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter")
    append('(')
    append("SyncPreference")
    append(')')
  }
}
