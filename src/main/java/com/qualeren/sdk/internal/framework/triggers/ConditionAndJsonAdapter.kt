/*
 * Moshi adapter that reads and writes ConditionAnd as a JSON object with one known key, handing
 * the "and" array to an adapter Moshi builds for Condition arrays. Reading skips unknown keys, and
 * a missing key leaves conditions null, so {} gives ConditionAnd(null); writing always emits the
 * "and" name.
 */
package com.qualeren.sdk.internal.framework.triggers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ConditionAndJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConditionAnd>() {
  /**
   * Options lets selectName match "and" to index 0 without building strings; any other name
   * returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("and")

  private val conditionsAdapter: JsonAdapter<Array<Condition>?> =
      moshi.adapter(Types.arrayOf(Condition::class.java), emptySet(), "conditions")

  override fun fromJson(reader: JsonReader): ConditionAnd? {
    var conditions: Array<Condition>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "and" key replaces the earlier array.
        0 -> conditions = conditionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConditionAnd(
        conditions = conditions
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConditionAnd?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("and")
    conditionsAdapter.toJson(writer, value_.conditions)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ConditionAnd").append(')') }
}
