/*
 * Converts ApiProduct.Creatives to and from JSON, where the "product" key maps to thumbnail and
 * "logosqr" maps to logo. Both values are nullable, so a missing key or a JSON null leaves the
 * property null. If a key repeats, the last value wins.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ApiProduct_CreativesJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProduct.Creatives>() {

  private val options: JsonReader.Options = JsonReader.Options.of("product", "logosqr")

  /**
   * One nullable String adapter is shared by both properties.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "thumbnail")

  override fun fromJson(reader: JsonReader): ApiProduct.Creatives {
    var thumbnail: String? = null
    var logo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          thumbnail = stringAdapter.fromJson(reader)
        }
        1 -> {
          logo = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown keys are skipped, name and value together, so new server fields do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiProduct.Creatives(
      thumbnail = thumbnail,
      logo = logo
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiProduct.Creatives?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always named; whether a null value appears in the output depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("product")
    stringAdapter.toJson(writer, value.thumbnail)
    writer.name("logosqr")
    stringAdapter.toJson(writer, value.logo)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ApiProduct.Creatives").append(')')
    }
}
