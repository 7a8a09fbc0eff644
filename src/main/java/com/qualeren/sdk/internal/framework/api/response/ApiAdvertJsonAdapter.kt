/*
 * Converts ApiAdvert to and from a JSON object with thirteen keys. Unlike the request adapter, it
 * never rejects null or missing values: each property starts as null and stays null unless its key
 * appears, so checks on required fields happen later in toDatabaseAdvert. Three shared delegate
 * adapters handle the strings, the two validity dates and the image dimensions.
 */
package com.qualeren.sdk.internal.framework.api.response

import ie.JsonAdapter
import ie.JsonReader
import ie.JsonWriter
import ie.Moshi
import rk.g_2

class ApiAdvertJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiAdvert>() {
  /**
   * The position of each name is the index selectName returns and the when in fromJson relies on
   * it; inserting a key in the middle shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "external_id", "title",
      "description", "price", "valid_from", "valid_to", "root_domain", "image", "image_width",
      "image_height", "link", "diffOperation")

  /**
   * One string adapter is shared by all nine string fields, so it is looked up once per adapter
   * instance.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  /**
   * Shared by valid_from and valid_to.
   */
  private val validDateAdapter: JsonAdapter<g_2?> = moshi.adapter(g_2::class.java,
      emptySet(), "validFrom")

  /**
   * The boxed Integer type lets image_width and image_height hold null instead of defaulting to
   * zero.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "imageWidth")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ApiAdvert").append(')') }

  override fun fromJson(reader: JsonReader): ApiAdvert {
    var uid: String? = null
    var externalId: String? = null
    var title: String? = null
    var description: String? = null
    var price: String? = null
    var validFrom: g_2? = null
    var validTo: g_2? = null
    var rootDomain: String? = null
    var image: String? = null
    var imageWidth: Int? = null
    var imageHeight: Int? = null
    var link: String? = null
    var diffOperation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; a key not in the table returns -1.
      when (reader.selectName(this.options)) {
        0 -> uid = this.stringAdapter.fromJson(reader)
        1 -> externalId = this.stringAdapter.fromJson(reader)
        2 -> title = this.stringAdapter.fromJson(reader)
        3 -> description = this.stringAdapter.fromJson(reader)
        4 -> price = this.stringAdapter.fromJson(reader)
        5 -> validFrom = this.validDateAdapter.fromJson(reader)
        6 -> validTo = this.validDateAdapter.fromJson(reader)
        7 -> rootDomain = this.stringAdapter.fromJson(reader)
        8 -> image = this.stringAdapter.fromJson(reader)
        9 -> imageWidth = this.integerAdapter.fromJson(reader)
        10 -> imageHeight = this.integerAdapter.fromJson(reader)
        11 -> link = this.stringAdapter.fromJson(reader)
        12 -> diffOperation = this.stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also skips nested objects or arrays under the unknown key, so extra server
          // fields don't break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built even when every field is null, e.g. from an empty object {}.
    return ApiAdvert(
        uid = uid,
        externalId = externalId,
        title = title,
        description = description,
        price = price,
        validFrom = validFrom,
        validTo = validTo,
        rootDomain = rootDomain,
        image = image,
        imageWidth = imageWidth,
        imageHeight = imageHeight,
        link = link,
        diffOperation = diffOperation
    )
  }

  /**
   * Passes every property, null ones included, to its adapter under the same keys fromJson reads,
   * so this output parses back to the same values.
   */
  override fun toJson(writer: JsonWriter, value_: ApiAdvert?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    this.stringAdapter.toJson(writer, value_.uid)
    writer.name("external_id")
    this.stringAdapter.toJson(writer, value_.externalId)
    writer.name("title")
    this.stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    this.stringAdapter.toJson(writer, value_.description)
    writer.name("price")
    this.stringAdapter.toJson(writer, value_.price)
    writer.name("valid_from")
    this.validDateAdapter.toJson(writer, value_.validFrom)
    writer.name("valid_to")
    this.validDateAdapter.toJson(writer, value_.validTo)
    writer.name("root_domain")
    this.stringAdapter.toJson(writer, value_.rootDomain)
    writer.name("image")
    this.stringAdapter.toJson(writer, value_.image)
    writer.name("image_width")
    this.integerAdapter.toJson(writer, value_.imageWidth)
    writer.name("image_height")
    this.integerAdapter.toJson(writer, value_.imageHeight)
    writer.name("link")
    this.stringAdapter.toJson(writer, value_.link)
    writer.name("diffOperation")
    this.stringAdapter.toJson(writer, value_.diffOperation)
    writer.endObject()
  }
}
