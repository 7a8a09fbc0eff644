/*
 * Converts ApiFilterWords to and from a JSON object keyed uid, words and diffOperation. The two
 * string fields share one adapter, while words goes through an array adapter built from
 * Types.arrayOf, so a JSON array such as ["a","b"] becomes a two-element Array<String>.
 */
package com.qualeren.sdk.sync.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class ApiFilterWordsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiFilterWords>() {

  private val options: JsonReader.Options = JsonReader.Options.of("uid", "words", "diffOperation")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  /**
   * A JSON null gives a null array, while a bare string in place of an array makes fromJson throw.
   */
  private val stringArrayAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "words")

  override fun toString(): String = "GeneratedJsonAdapter(ApiFilterWords)"

  override fun fromJson(reader: JsonReader): ApiFilterWords {
    var uid: String? = null
    var words: Array<String>? = null
    var diffOperation: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uid = stringAdapter.fromJson(reader)
        1 -> words = stringArrayAdapter.fromJson(reader)
        2 -> diffOperation = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiFilterWords(
        uid = uid,
        words = words,
        diffOperation = diffOperation
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiFilterWords?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("words")
    // The array is written element by element in its own order; an empty array is written as [].
    stringArrayAdapter.toJson(writer, value.words)
    writer.name("diffOperation")
    stringAdapter.toJson(writer, value.diffOperation)
    writer.endObject()
  }
}
