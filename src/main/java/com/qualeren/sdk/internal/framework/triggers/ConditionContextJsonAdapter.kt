/*
 * Moshi adapter mapping ConditionContext to and from a JSON object with one "context" key. Reading
 * walks the whole object, decodes "context" through Moshi's enum adapter, skips every other key
 * and builds the result from the last value read; writing emits only "context".
 */
package com.qualeren.sdk.internal.framework.triggers

import com.qualeren.sdk.internal.framework.triggers.ConditionContext.ContextType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConditionContextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConditionContext>() {
  private val options: JsonReader.Options = JsonReader.Options.of("context")

  /**
   * Moshi's enum adapter matches constant names exactly, so a lower-case "browser" fails with
   * JsonDataException instead of mapping to BROWSER.
   */
  private val contextAdapter: JsonAdapter<ContextType?> =
      moshi.adapter(ContextType::class.java, emptySet(), "context")

  override fun fromJson(reader: JsonReader): ConditionContext? {
    // Stays null when the key is missing, so {} yields ConditionContext(null).
    var context: ContextType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> context = contextAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConditionContext(
        context = context
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConditionContext?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("context")
    contextAdapter.toJson(writer, value_.context)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ConditionContext").append(')') }
}
