/*
 * Converts ApiDataObjectResponse to and from a JSON object keyed key, created and url. The strings
 * share one adapter and created uses a boxed Long adapter, so a JSON null or a missing key leaves
 * null rather than zero.
 */
package com.qualeren.sdk.sync.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class ApiDataObjectResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiDataObjectResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("key", "created", "url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "key")

  /**
   * Long::class.javaObjectType asks for java.lang.Long, whose adapter accepts null; a fractional
   * or out-of-range number throws instead of being rounded.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "created")

  override fun toString(): String = "GeneratedJsonAdapter(ApiDataObjectResponse)"

  override fun fromJson(reader: JsonReader): ApiDataObjectResponse {
    var key: String? = null
    var created: Long? = null
    var url: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader)
        1 -> created = longAdapter.fromJson(reader)
        2 -> url = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiDataObjectResponse(
        key = key,
        created = created,
        url = url
    )
  }

  /**
   * Every field is written, nulls included, so whether null keys appear in the output depends on
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ApiDataObjectResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("created")
    longAdapter.toJson(writer, value.created)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
