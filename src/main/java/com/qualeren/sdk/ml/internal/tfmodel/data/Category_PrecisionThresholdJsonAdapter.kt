/*
 * Converts Category.PrecisionThreshold to and from a JSON object with float keys lower and upper,
 * using one float adapter for both. Both keys are required: fromJson skips unknown keys but throws
 * when either bound is missing or null, and toJson rejects a null value.
 */
package com.qualeren.sdk.ml.internal.tfmodel.data

import ie.JsonAdapter
import ie.JsonReader
import ie.JsonWriter
import ie.Moshi
import je.Util

class Category_PrecisionThresholdJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Category.PrecisionThreshold>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lower", "upper")

  private val floatAdapter: JsonAdapter<Float> =
      moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "lower")

  override fun fromJson(reader: JsonReader): Category.PrecisionThreshold {
    var lower: Float? = null
    var upper: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate of a key replaces the earlier value.
        0 -> lower = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lower", "lower",
            reader)
        1 -> upper = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upper", "upper",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Neither property has a default, so the constructor is called directly with no mask; for
    // example {"lower": 0.2} throws for upper.
    return Category.PrecisionThreshold(
        lower = lower ?: throw Util.missingProperty("lower", "lower", reader),
        upper = upper ?: throw Util.missingProperty("upper", "upper", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: Category.PrecisionThreshold?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lower")
    floatAdapter.toJson(writer, value_.lower)
    writer.name("upper")
    floatAdapter.toJson(writer, value_.upper)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Category.PrecisionThreshold)"
}
