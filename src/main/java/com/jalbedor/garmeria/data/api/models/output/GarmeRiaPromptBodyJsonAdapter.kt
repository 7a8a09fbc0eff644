/*
 * Converts GarmeRiaPromptBody to and from JSON, reading the prompt and recompose keys through a
 * String adapter and a Boolean adapter. Keys may arrive in any order, unknown keys are skipped and
 * a repeated key keeps its last value. A key that is still absent when the object closes throws,
 * and writing emits prompt before recompose.
 */
package com.jalbedor.garmeria.data.api.models.output

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GarmeRiaPromptBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GarmeRiaPromptBody>() {
  /**
   * Index 0 selects prompt and index 1 selects recompose in fromJson, so this order must stay in
   * step with that when block.
   */
  public final val options: JsonReader.Options = JsonReader.Options.of("prompt", "recompose")

  public final val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "text")

  public final val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "recompose")

  public override fun fromJson(reader: JsonReader): GarmeRiaPromptBody {
    var text: String? = null
    var recompose: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // The JSON key prompt fills the Kotlin property text, so the error names both.
        0 -> text = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "prompt",
            reader)
        1 -> recompose = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recompose",
            "recompose", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GarmeRiaPromptBody(
        text = text ?: throw Util.missingProperty("text", "prompt", reader),
        recompose = recompose ?: throw Util.missingProperty("recompose", "recompose", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: GarmeRiaPromptBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // For example, text hi with recompose false is written as {"prompt":"hi","recompose":false}.
    writer.beginObject()
    writer.name("prompt")
    this.stringAdapter.toJson(writer, value.text)
    writer.name("recompose")
    this.booleanAdapter.toJson(writer, value.recompose)
    writer.endObject()
  }

  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("GarmeRiaPromptBody").append(')')
  }
}
