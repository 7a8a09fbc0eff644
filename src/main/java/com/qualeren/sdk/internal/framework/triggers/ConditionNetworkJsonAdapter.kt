/*
 * Moshi adapter mapping ConditionNetwork to and from a JSON object whose only known key is
 * "network_connection". The value passes through Moshi's String adapter unchanged, other keys are
 * skipped, and writing emits just that key.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConditionNetworkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConditionNetwork>() {
  private val options: JsonReader.Options = JsonReader.Options.of("network_connection")

  /**
   * Reading goes through nextString, so a number such as 4 comes back as "4", while true or an
   * object fails with JsonDataException.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "networkConnection")

  override fun fromJson(reader: JsonReader): ConditionNetwork? {
    var networkConnection: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A second "network_connection" key replaces the first, and an absent key leaves the value
        // null.
        0 -> networkConnection = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConditionNetwork(
        networkConnection = networkConnection
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConditionNetwork?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("network_connection")
    stringAdapter.toJson(writer, value_.networkConnection)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ConditionNetwork").append(')') }
}
