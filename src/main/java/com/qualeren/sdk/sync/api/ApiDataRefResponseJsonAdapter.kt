/*
 * Converts ApiDataRefResponse to and from a JSON object keyed previous, key, updated and created.
 * fromJson collects values into locals through one shared String adapter and one boxed Long
 * adapter, then constructs the response. toJson writes the four keys back in the same order.
 */
package com.qualeren.sdk.sync.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class ApiDataRefResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiDataRefResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("previous", "key", "updated",
      "created")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "previous")

  /**
   * Although it is requested with the label updated, this adapter also decodes created; a
   * non-integral number makes it throw.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "updated")

  override fun toString(): String = "GeneratedJsonAdapter(ApiDataRefResponse)"

  override fun fromJson(reader: JsonReader): ApiDataRefResponse {
    var previous: String? = null
    var key: String? = null
    var updated: Long? = null
    var created: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> previous = stringAdapter.fromJson(reader)
        1 -> key = stringAdapter.fromJson(reader)
        2 -> updated = longAdapter.fromJson(reader)
        3 -> created = longAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nothing here checks required fields: a reply missing key or previous still produces an
    // object holding nulls, so callers must test each field.
    return ApiDataRefResponse(
        previous = previous,
        key = key,
        updated = updated,
        created = created
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiDataRefResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("previous")
    stringAdapter.toJson(writer, value.previous)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("updated")
    longAdapter.toJson(writer, value.updated)
    writer.name("created")
    longAdapter.toJson(writer, value.created)
    writer.endObject()
  }
}
