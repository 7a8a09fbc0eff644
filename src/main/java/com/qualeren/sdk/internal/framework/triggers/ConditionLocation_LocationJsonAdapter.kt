/*
 * Moshi adapter for ConditionLocation.Location that reads lat, long, radius and name from one JSON
 * object and writes all four back. Constructor fields are collected into locals and passed to the
 * constructor. Because name is a body property, it is set afterward and only when its key
 * appeared; otherwise the class default stays.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConditionLocation_LocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConditionLocation.Location>() {
  /**
   * The index order here drives the when branches below: 0 is lat, 1 is long, 2 is radius and 3 is
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "long", "radius", "name")

  /**
   * One boxed Double adapter serves both lat and long, and the boxed type lets a JSON null read as
   * null instead of failing.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "radius")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun fromJson(reader: JsonReader): ConditionLocation.Location? {
    var lat: Double? = null
    var lon: Double? = null
    var radius: Int? = null
    var name: String? = null
    // Tracks whether the key was present apart from its value, so an explicit "name": null still
    // overwrites the default while a missing key leaves it alone.
    var name_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lat = doubleAdapter.fromJson(reader)
        1 -> lon = doubleAdapter.fromJson(reader)
        2 -> radius = integerAdapter.fromJson(reader)
        3 -> {
          name = stringAdapter.fromJson(reader)
          name_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = ConditionLocation.Location(
        lat = lat,
        long = lon,
        radius = radius
    )
    if (name_set) {
      result.name = name
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ConditionLocation.Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("long")
    doubleAdapter.toJson(writer, value_.long)
    writer.name("radius")
    integerAdapter.toJson(writer, value_.radius)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ConditionLocation.Location").append(')') }
}
