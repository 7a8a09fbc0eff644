/*
 * Converts ApiSuggestion to and from JSON with four optional keys. fromJson sets each property
 * from its key and leaves absent keys null. It does no validation, so an empty object produces a
 * suggestion with every field null. toJson writes all four keys in a fixed order with the same
 * adapters, so serialized output reads back with matching key names.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiSuggestionJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSuggestion>() {

  private val options: JsonReader.Options = JsonReader.Options.of("uid", "v", "categories",
      "diffOperation")

  /**
   * Nullable String adapter shared by uid and diffOperation.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "uid")

  /**
   * Uses the boxed Integer type so a JSON null or absent "v" gives a null value instead of an
   * exception.
   */
  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "value")

  /**
   * Parses "categories" into a String array; a JSON null leaves it null, not empty.
   */
  private val stringArrayAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "categories")

  override fun fromJson(reader: JsonReader): ApiSuggestion {
    var uid: String? = null
    var value: Int? = null
    var categories: Array<String>? = null
    var diffOperation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> uid = stringAdapter.fromJson(reader)
        1 -> value = integerAdapter.fromJson(reader)
        2 -> categories = stringArrayAdapter.fromJson(reader)
        3 -> diffOperation = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There are no required fields, so no null check happens before construction.
    return ApiSuggestion(
      uid = uid,
      value = value,
      categories = categories,
      diffOperation = diffOperation
    )
  }

  /**
   * Writing null directly is rejected; callers must wrap the adapter with nullSafe to allow it.
   */
  override fun toJson(writer: JsonWriter, value: ApiSuggestion?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("v")
    integerAdapter.toJson(writer, value.value)
    writer.name("categories")
    stringArrayAdapter.toJson(writer, value.categories)
    writer.name("diffOperation")
    stringAdapter.toJson(writer, value.diffOperation)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ApiSuggestion").append(')')
    }
}
