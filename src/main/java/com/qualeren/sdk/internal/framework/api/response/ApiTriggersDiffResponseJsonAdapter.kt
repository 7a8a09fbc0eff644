/*
 * Converts ApiTriggersDiffResponse to and from JSON. It reads the string array "delete" and the
 * ApiTrigger array "insert". Both start null and are set only when their key appears. Unknown keys
 * are skipped, and a repeated key keeps the last array. An empty object yields both fields null.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ApiTriggersDiffResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiTriggersDiffResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("delete", "insert")

  private val stringArrayAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "deletes")

  /**
   * Each element is delegated to the Moshi-supplied ApiTrigger adapter; one malformed trigger
   * aborts the whole response.
   */
  private val triggerArrayAdapter: JsonAdapter<Array<ApiTrigger>?> =
      moshi.adapter(Types.arrayOf(ApiTrigger::class.java), emptySet(), "inserts")

  override fun fromJson(reader: JsonReader): ApiTriggersDiffResponse {
    var deletes: Array<String>? = null
    var inserts: Array<ApiTrigger>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deletes = stringArrayAdapter.fromJson(reader)
        }
        1 -> {
          // A JSON null yields null here rather than an empty array, so callers must handle both.
          inserts = triggerArrayAdapter.fromJson(reader)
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
    return ApiTriggersDiffResponse(
      deletes = deletes,
      inserts = inserts
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiTriggersDiffResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes "delete" then "insert" with the same adapters used for reading.
    writer.beginObject()
    writer.name("delete")
    stringArrayAdapter.toJson(writer, value.deletes)
    writer.name("insert")
    triggerArrayAdapter.toJson(writer, value.inserts)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ApiTriggersDiffResponse").append(')')
    }
}
