/*
 * Moshi adapter that turns a one-key JSON object into ConditionMinAndroidVersion and back. Reading
 * loops over every name, keeps the last "min_android_version" value read through the boxed Int
 * adapter and skips the rest; writing rejects a null object and emits the single key.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConditionMinAndroidVersionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConditionMinAndroidVersion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("min_android_version")

  /**
   * Moshi's Int reading accepts a whole value such as 21.0 as 21 but rejects 21.5 with a
   * JsonDataException.
   */
  private val minAndroidVersionAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "minAndroidVersion")

  override fun fromJson(reader: JsonReader): ConditionMinAndroidVersion? {
    // Left null when the key is absent, so {} yields ConditionMinAndroidVersion(null).
    var minAndroidVersion: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> minAndroidVersion = minAndroidVersionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConditionMinAndroidVersion(
        minAndroidVersion = minAndroidVersion
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConditionMinAndroidVersion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min_android_version")
    minAndroidVersionAdapter.toJson(writer, value_.minAndroidVersion)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ConditionMinAndroidVersion").append(')') }
}
