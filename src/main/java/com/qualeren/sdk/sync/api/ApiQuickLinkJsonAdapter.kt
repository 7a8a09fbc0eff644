/*
 * Converts ApiQuickLink to and from a JSON object keyed uid, title, link, thumbnail, m and
 * diffOperation. fromJson reads values into locals, with the five strings sharing one adapter and
 * m decoded as a nullable Double, then builds the record. toJson writes the six keys back in that
 * order, naming the value property m again.
 */
package com.qualeren.sdk.sync.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class ApiQuickLinkJsonAdapter(moshi: Moshi) : JsonAdapter<ApiQuickLink>() {

  private val options: JsonReader.Options = JsonReader.Options.of("uid", "title", "link",
      "thumbnail", "m", "diffOperation")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  /**
   * Any JSON number is accepted for m, so an integer such as 3 arrives as 3.0; JSON null gives
   * null.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "value")

  override fun toString(): String = "GeneratedJsonAdapter(ApiQuickLink)"

  override fun fromJson(reader: JsonReader): ApiQuickLink {
    var uid: String? = null
    var title: String? = null
    var link: String? = null
    var thumbnail: String? = null
    var value: Double? = null
    var diffOperation: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Listing the unknown-name branch first does not change matching, since each selectName
      // result maps to exactly one branch.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> uid = stringAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader)
        2 -> link = stringAdapter.fromJson(reader)
        3 -> thumbnail = stringAdapter.fromJson(reader)
        4 -> value = doubleAdapter.fromJson(reader)
        5 -> diffOperation = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ApiQuickLink(
        uid = uid,
        title = title,
        link = link,
        thumbnail = thumbnail,
        value = value,
        diffOperation = diffOperation
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiQuickLink?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value.thumbnail)
    writer.name("m")
    // Writing a NaN or infinite value fails unless the writer is lenient.
    doubleAdapter.toJson(writer, value.value)
    writer.name("diffOperation")
    stringAdapter.toJson(writer, value.diffOperation)
    writer.endObject()
  }
}
