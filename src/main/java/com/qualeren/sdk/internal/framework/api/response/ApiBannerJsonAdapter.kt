/*
 * Reads and writes ApiBanner as a JSON object with six keys, leaving any absent or null key as a
 * null property and skipping unknown keys with their values. The keys written by toJson must match
 * those fromJson reads for stored banner JSON to parse back.
 */
package com.qualeren.sdk.internal.framework.api.response

import ie.JsonAdapter
import ie.JsonReader
import ie.JsonWriter
import ie.Moshi

class ApiBannerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiBanner>() {
  /**
   * Keys mix snake_case (created_at) and camelCase (imageUrl, diffOperation) and must match the
   * server exactly; their order fixes the selectName indexes used below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "created_at", "name",
      "imageUrl", "link", "diffOperation")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  /**
   * Boxed Long so an absent or null created_at stays null instead of zero.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "createdAt")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ApiBanner").append(')') }

  /**
   * A key repeated in the object keeps its last value.
   */
  override fun fromJson(reader: JsonReader): ApiBanner {
    var uid: String? = null
    var createdAt: Long? = null
    var name: String? = null
    var imageUrl: String? = null
    var link: String? = null
    var diffOperation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> uid = this.stringAdapter.fromJson(reader)
        1 -> createdAt = this.longAdapter.fromJson(reader)
        2 -> name = this.stringAdapter.fromJson(reader)
        3 -> imageUrl = this.stringAdapter.fromJson(reader)
        4 -> link = this.stringAdapter.fromJson(reader)
        5 -> diffOperation = this.stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiBanner(
        uid = uid,
        createdAt = createdAt,
        name = name,
        imageUrl = imageUrl,
        link = link,
        diffOperation = diffOperation
    )
  }

  /**
   * Throws on a null banner; every property, null ones included, is passed to its adapter in the
   * key order of options.
   */
  override fun toJson(writer: JsonWriter, value_: ApiBanner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    this.stringAdapter.toJson(writer, value_.uid)
    writer.name("created_at")
    this.longAdapter.toJson(writer, value_.createdAt)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("imageUrl")
    this.stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("link")
    this.stringAdapter.toJson(writer, value_.link)
    writer.name("diffOperation")
    this.stringAdapter.toJson(writer, value_.diffOperation)
    writer.endObject()
  }
}
