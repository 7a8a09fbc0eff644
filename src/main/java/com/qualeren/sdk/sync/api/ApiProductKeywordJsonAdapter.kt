/*
 * Reads and writes ApiProductKeyword as a flat JSON object keyed uid, product_uid, keyword and
 * diffOperation. All four values are strings, so one shared String adapter handles every field,
 * both when filling locals in fromJson and when writing in toJson.
 */
package com.qualeren.sdk.sync.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class ApiProductKeywordJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProductKeyword>() {

  /**
   * Each name's position here is the number selectName returns, so reordering this list without
   * renumbering the when branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "product_uid",
      "keyword", "diffOperation")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  override fun toString(): String = "GeneratedJsonAdapter(ApiProductKeyword)"

  override fun fromJson(reader: JsonReader): ApiProductKeyword {
    var uid: String? = null
    var productUid: String? = null
    var keyword: String? = null
    var diffOperation: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uid = stringAdapter.fromJson(reader)
        1 -> productUid = stringAdapter.fromJson(reader)
        2 -> keyword = stringAdapter.fromJson(reader)
        3 -> diffOperation = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys and JSON nulls both leave a field null; a JSON object under keyword makes the
    // string adapter throw.
    return ApiProductKeyword(
        uid = uid,
        productUid = productUid,
        keyword = keyword,
        diffOperation = diffOperation
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiProductKeyword?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("product_uid")
    stringAdapter.toJson(writer, value.productUid)
    writer.name("keyword")
    stringAdapter.toJson(writer, value.keyword)
    writer.name("diffOperation")
    stringAdapter.toJson(writer, value.diffOperation)
    writer.endObject()
  }
}
