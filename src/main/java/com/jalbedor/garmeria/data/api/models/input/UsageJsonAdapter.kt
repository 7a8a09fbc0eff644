/*
 * Converts Usage to and from JSON with Moshi. Key names are matched against a prebuilt options
 * table, and each number goes through one shared Int adapter. Reading accepts the keys in any
 * order, skips unknown keys and builds Usage only after the object closes. Writing emits the three
 * keys in a fixed order.
 */
package com.jalbedor.garmeria.data.api.models.input

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UsageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Usage>() {
  /**
   * The key order here fixes the indices 0, 1 and 2 that selectName returns in fromJson, so
   * reordering it would swap fields.
   */
  public final val options: JsonReader.Options = JsonReader.Options.of("prompt_tokens",
      "completion_tokens", "total_tokens")

  /**
   * One Int adapter serves all three fields.
   */
  public final val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "promptTokens")

  public override fun fromJson(reader: JsonReader): Usage {
    // A null local means its key has not been seen yet, which lets the final step tell an absent
    // key from a present one.
    var promptTokens: Int? = null
    var completionTokens: Int? = null
    var totalTokens: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(this.options)) {
        0 -> promptTokens = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "promptTokens", "prompt_tokens", reader)
        1 -> completionTokens = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "completionTokens", "completion_tokens", reader)
        2 -> totalTokens = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalTokens",
            "total_tokens", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key never appeared in the object, missingProperty throws, naming both the Kotlin
    // property and the JSON key.
    return Usage(
        promptTokens = promptTokens ?: throw Util.missingProperty("promptTokens", "prompt_tokens",
            reader),
        completionTokens = completionTokens ?: throw Util.missingProperty("completionTokens",
            "completion_tokens", reader),
        totalTokens = totalTokens ?: throw Util.missingProperty("totalTokens", "total_tokens",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: Usage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes in the fixed order prompt_tokens, completion_tokens, total_tokens, whatever order the
    // input had.
    writer.beginObject()
    writer.name("prompt_tokens")
    this.intAdapter.toJson(writer, value.promptTokens)
    writer.name("completion_tokens")
    this.intAdapter.toJson(writer, value.completionTokens)
    writer.name("total_tokens")
    this.intAdapter.toJson(writer, value.totalTokens)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming Usage and does not depend on any instance state.
   */
  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("Usage").append(')')
  }
}
