/*
 * Parses and writes the advert diff as an object with delete and insert arrays, delegating each to
 * array adapters built from the element types. Missing or null arrays stay null rather than
 * becoming empty.
 */
package com.qualeren.sdk.internal.framework.api.response

import ie.JsonAdapter
import ie.JsonReader
import ie.JsonWriter
import ie.Moshi
import je.Util

class ApiAdvertsDiffResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiAdvertsDiffResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("delete", "insert")

  /**
   * GenericArrayTypeImpl describes Array<String> as a Java array type so Moshi can build an array
   * adapter for it; the insert adapter does the same for ApiAdvert.
   */
  private val stringArrayAdapter: JsonAdapter<Array<String>?> = moshi.adapter(Util.GenericArrayTypeImpl(String::class.java), emptySet(),
      "deletes")

  private val advertArrayAdapter: JsonAdapter<Array<ApiAdvert>?> = moshi.adapter(Util.GenericArrayTypeImpl(ApiAdvert::class.java), emptySet(), "inserts")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ApiAdvertsDiffResponse").append(')') }

  /**
   * Keys other than delete and insert are skipped together with their values.
   */
  override fun fromJson(reader: JsonReader): ApiAdvertsDiffResponse {
    var deletes: Array<String>? = null
    var inserts: Array<ApiAdvert>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> deletes = this.stringArrayAdapter.fromJson(reader)
        1 -> inserts = this.advertArrayAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Callers must handle null for either field, e.g. {"delete":["a"]} yields inserts = null.
    return ApiAdvertsDiffResponse(deletes, inserts)
  }

  override fun toJson(writer: JsonWriter, value_: ApiAdvertsDiffResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("delete")
    this.stringArrayAdapter.toJson(writer, value_.deletes)
    writer.name("insert")
    this.advertArrayAdapter.toJson(writer, value_.inserts)
    writer.endObject()
  }
}
