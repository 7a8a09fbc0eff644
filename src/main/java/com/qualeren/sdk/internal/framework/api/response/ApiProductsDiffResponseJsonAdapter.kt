/*
 * Converts ApiProductsDiffResponse to and from a JSON object with two optional arrays. "delete"
 * holds strings and "insert" holds ApiProduct objects. fromJson starts both as null and fills each
 * one only when its key appears. Unknown keys are skipped, and a repeated key keeps the last
 * array. Nothing is required, so even an empty object yields a response with both fields null.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ApiProductsDiffResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiProductsDiffResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("delete", "insert")

  private val stringArrayAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "deletes")

  /**
   * Each array element is parsed by whatever adapter the Moshi instance supplies for ApiProduct; a
   * failure there aborts the whole response.
   */
  private val productArrayAdapter: JsonAdapter<Array<ApiProduct>?> =
      moshi.adapter(Types.arrayOf(ApiProduct::class.java), emptySet(), "inserts")

  override fun fromJson(reader: JsonReader): ApiProductsDiffResponse {
    var deletes: Array<String>? = null
    var inserts: Array<ApiProduct>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deletes = stringArrayAdapter.fromJson(reader)
        }
        1 -> {
          // A JSON null for "insert" yields null here rather than an empty array, so callers must
          // handle both.
          inserts = productArrayAdapter.fromJson(reader)
        }
        -1 -> {
          // selectName does not consume an unmatched name, hence the explicit skipName before
          // skipValue.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiProductsDiffResponse(
      deletes = deletes,
      inserts = inserts
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiProductsDiffResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the order "delete" then "insert", using the same adapters as reading, so
    // output parses back to an equal-shaped response.
    writer.beginObject()
    writer.name("delete")
    stringArrayAdapter.toJson(writer, value.deletes)
    writer.name("insert")
    productArrayAdapter.toJson(writer, value.inserts)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ApiProductsDiffResponse").append(')')
    }
}
