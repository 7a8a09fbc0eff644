/*
 * Moshi adapter for ConditionLocation that handles only the outer object and its single "location"
 * key, passing the nested value to the Location adapter Moshi supplies. Unknown keys are skipped,
 * and a missing key leaves location null.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConditionLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConditionLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location")

  private val locationAdapter: JsonAdapter<ConditionLocation.Location?> =
      moshi.adapter(ConditionLocation.Location::class.java, emptySet(), "location")

  /**
   * For example, {"location":{"lat":1.5},"v":2} yields a Location with lat 1.5 and the other
   * fields null, and "v" is skipped.
   */
  override fun fromJson(reader: JsonReader): ConditionLocation? {
    var location: ConditionLocation.Location? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> location = locationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConditionLocation(
        location = location
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConditionLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ConditionLocation").append(')') }
}
