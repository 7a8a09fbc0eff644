/*
 * Reads and writes ApiProduct as a JSON object through Moshi's streaming API. fromJson matches
 * each name against the options table and hands the value to one of four delegate adapters:
 * strings, boxed Int, String arrays for keywords and categories, and Creatives for the nested
 * object. Unknown names are skipped and repeated names keep the last value. toJson writes all
 * fourteen keys in the same order and under the same JSON names that fromJson accepts.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.api.response.ApiProduct.Creatives
import ie.JsonAdapter
import ie.JsonReader
import ie.JsonWriter
import ie.Moshi
import je.Util

internal class ApiProductJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProduct>() {
  /**
   * Each name's position is the index matched in the when below; for example "offer_label" is 6
   * and sets offerLabel, and "categories" is 12 and reuses stringArrayAdapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "uid", "name", "shortName", "sector", "price", "link", "offer_label", "rank", "rootDomain",
      "site", "keywords", "creatives", "categories", "diffOperation")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rank")

  /**
   * The type passed here is an array whose component is String, so Moshi supplies an adapter
   * producing Array<String> from a JSON array of strings.
   */
  private val stringArrayAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Util.GenericArrayTypeImpl(String::class.java), emptySet(), "keywords")

  /**
   * The nested object is parsed by the adapter Moshi resolves for Creatives, which reads the
   * product and logosqr keys into thumbnail and logo.
   */
  private val creativesAdapter: JsonAdapter<Creatives> = moshi.adapter(Creatives::class.java,
      emptySet(), "creatives")

  override fun toString(): String = "GeneratedJsonAdapter(ApiProduct)"

  override fun fromJson(reader: JsonReader): ApiProduct {
    var uid: String? = null
    var name: String? = null
    var shortName: String? = null
    var sector: String? = null
    var price: String? = null
    var link: String? = null
    var offerLabel: String? = null
    var rank: Int? = null
    var rootDomain: String? = null
    var site: String? = null
    var keywords: Array<String>? = null
    var creatives: Creatives? = null
    var categories: Array<String>? = null
    var diffOperation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Skipping both the unknown name and its value keeps the reader on the next name.
          reader.skipName()
          reader.skipValue()
        }
        0 -> uid = stringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> shortName = stringAdapter.fromJson(reader)
        3 -> sector = stringAdapter.fromJson(reader)
        4 -> price = stringAdapter.fromJson(reader)
        5 -> link = stringAdapter.fromJson(reader)
        6 -> offerLabel = stringAdapter.fromJson(reader)
        7 -> rank = integerAdapter.fromJson(reader)
        8 -> rootDomain = stringAdapter.fromJson(reader)
        9 -> site = stringAdapter.fromJson(reader)
        10 -> keywords = stringArrayAdapter.fromJson(reader)
        11 -> creatives = creativesAdapter.fromJson(reader)
        12 -> categories = stringArrayAdapter.fromJson(reader)
        13 -> diffOperation = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // No field is required; any key absent from the input stays null in the result.
    return ApiProduct(
        uid = uid,
        name = name,
        shortName = shortName,
        sector = sector,
        price = price,
        link = link,
        offerLabel = offerLabel,
        rank = rank,
        rootDomain = rootDomain,
        site = site,
        keywords = keywords,
        creatives = creatives,
        categories = categories,
        diffOperation = diffOperation
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiProduct?) {
    // Null is refused; callers wanting JSON null must wrap this adapter with nullSafe as the
    // message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("shortName")
    stringAdapter.toJson(writer, value.shortName)
    writer.name("sector")
    stringAdapter.toJson(writer, value.sector)
    writer.name("price")
    stringAdapter.toJson(writer, value.price)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.name("offer_label")
    stringAdapter.toJson(writer, value.offerLabel)
    writer.name("rank")
    integerAdapter.toJson(writer, value.rank)
    writer.name("rootDomain")
    stringAdapter.toJson(writer, value.rootDomain)
    writer.name("site")
    stringAdapter.toJson(writer, value.site)
    writer.name("keywords")
    stringArrayAdapter.toJson(writer, value.keywords)
    writer.name("creatives")
    creativesAdapter.toJson(writer, value.creatives)
    writer.name("categories")
    stringArrayAdapter.toJson(writer, value.categories)
    writer.name("diffOperation")
    stringAdapter.toJson(writer, value.diffOperation)
    writer.endObject()
  }
}
