/*
 * Converts ApiTrigger to and from a JSON object with seven optional keys. fromJson keeps a
 * nullable local per property, fills it through a per-type adapter, and builds the trigger once
 * the object ends. It performs no validation, so absent keys simply stay null; the uid check
 * belongs to ApiTrigger.toEntity. toJson writes the same seven keys in the same fixed order, each
 * through the adapter used for reading.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.triggers.Condition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import rk.g_2

internal class ApiTriggerJsonAdapter(moshi: Moshi) : JsonAdapter<ApiTrigger>() {

  /**
   * The index order here must match the when branches in fromJson: index 0 is uid and index 6 is
   * diffOperation.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "advert_id", "start_time",
      "end_time", "rate_limit_minutes", "conditions", "diffOperation")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "uid")

  /**
   * Adapter for g_2 that the Moshi instance supplies; it is shared by start_time and end_time.
   */
  private val dateTimeAdapter: JsonAdapter<g_2?> =
      moshi.adapter(g_2::class.java, emptySet(), "startTime")

  /**
   * Boxed Integer type, so a JSON null for the rate limit yields null rather than an error.
   */
  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "rateLimitMinutes")

  /**
   * Each condition element is parsed by the adapter Moshi has for Condition; a bad element fails
   * the whole trigger.
   */
  private val conditionsAdapter: JsonAdapter<Array<Condition>?> =
      moshi.adapter(Types.arrayOf(Condition::class.java), emptySet(), "conditions")

  override fun fromJson(reader: JsonReader): ApiTrigger {
    var uid: String? = null
    var advertId: String? = null
    var startTime: g_2? = null
    var endTime: g_2? = null
    var rateLimitMinutes: Int? = null
    var conditions: Array<Condition>? = null
    var diffOperation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value overwrites the earlier one.
        0 -> uid = stringAdapter.fromJson(reader)
        1 -> advertId = stringAdapter.fromJson(reader)
        2 -> startTime = dateTimeAdapter.fromJson(reader)
        3 -> endTime = dateTimeAdapter.fromJson(reader)
        4 -> rateLimitMinutes = integerAdapter.fromJson(reader)
        5 -> conditions = conditionsAdapter.fromJson(reader)
        6 -> diffOperation = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any combination of nulls is accepted here, including a missing uid.
    return ApiTrigger(
      uid = uid,
      advertId = advertId,
      startTime = startTime,
      endTime = endTime,
      rateLimitMinutes = rateLimitMinutes,
      conditions = conditions,
      diffOperation = diffOperation
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiTrigger?) {
    // Writing null directly is rejected; callers must wrap the adapter with nullSafe to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("advert_id")
    stringAdapter.toJson(writer, value.advertId)
    writer.name("start_time")
    dateTimeAdapter.toJson(writer, value.startTime)
    writer.name("end_time")
    dateTimeAdapter.toJson(writer, value.endTime)
    writer.name("rate_limit_minutes")
    integerAdapter.toJson(writer, value.rateLimitMinutes)
    writer.name("conditions")
    conditionsAdapter.toJson(writer, value.conditions)
    writer.name("diffOperation")
    stringAdapter.toJson(writer, value.diffOperation)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ApiTrigger").append(')')
    }
}
