/*
 * Reads and writes ApiBrandKeyword as a flat JSON object keyed uid, brand_uid, keyword and
 * diffOperation. fromJson matches each name against options by index, fills local variables
 * through the one shared String adapter and builds the object at the end. toJson writes the same
 * four keys in a fixed order.
 */
package com.qualeren.sdk.sync.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class ApiBrandKeywordJsonAdapter(moshi: Moshi) : JsonAdapter<ApiBrandKeyword>() {

  private val options: JsonReader.Options = JsonReader.Options.of("uid", "brand_uid",
      "keyword", "diffOperation")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  override fun toString(): String = "GeneratedJsonAdapter(ApiBrandKeyword)"

  override fun fromJson(reader: JsonReader): ApiBrandKeyword {
    var uid: String? = null
    var brandUid: String? = null
    var keyword: String? = null
    var diffOperation: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, so the order of names there must match
      // these branch numbers; a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> uid = stringAdapter.fromJson(reader)
        1 -> brandUid = stringAdapter.fromJson(reader)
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
    // Absent keys stay null here; the required-field checks happen only later, in toDatabaseModel.
    return ApiBrandKeyword(
        uid = uid,
        brandUid = brandUid,
        keyword = keyword,
        diffOperation = diffOperation
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiBrandKeyword?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("brand_uid")
    stringAdapter.toJson(writer, value.brandUid)
    writer.name("keyword")
    stringAdapter.toJson(writer, value.keyword)
    writer.name("diffOperation")
    stringAdapter.toJson(writer, value.diffOperation)
    writer.endObject()
  }
}
