/*
 * Converts Category to and from JSON objects with the keys name and precision_threshold, handing
 * string and threshold values to adapters taken from the given Moshi. fromJson reads keys in any
 * order and skips unknown ones. It then builds the result directly, or through a default-arguments
 * constructor that is found by reflection once and cached.
 */
package com.qualeren.sdk.ml.internal.tfmodel.data

import ie.JsonAdapter
import ie.JsonReader
import ie.JsonWriter
import ie.Moshi
import je.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Category>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "precision_threshold")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val precisionThresholdAdapter: JsonAdapter<Category.PrecisionThreshold?> =
      moshi.adapter(Category.PrecisionThreshold::class.java, emptySet(), "precisionThreshold")

  @Volatile
  private var constructorRef: Constructor<Category>? = null

  override fun fromJson(reader: JsonReader): Category {
    var name: String? = null
    var precisionThreshold: Category.PrecisionThreshold? = null
    // Bit 1 is cleared once "precision_threshold" has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated name key overwrites the earlier value; a JSON null throws instead of being
        // stored.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> {
          precisionThreshold = precisionThresholdAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null counts as
          // present.
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 1 cleared is -3, which means the threshold key appeared, so the plain
    // constructor is enough; if the key was absent the mask stays -1.
    if (mask0 == (1 shl 1).inv()) {
      return Category(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          precisionThreshold = precisionThreshold
          )
    } else {
      // A defaulted property was absent, so go through the synthetic default-arguments constructor.
      val localConstructor: Constructor<Category> = this.constructorRef
          ?: Category::class.java.getDeclaredConstructor(String::class.java,
          Category.PrecisionThreshold::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in mask0 tell Kotlin's synthetic constructor which parameters take their declared
      // defaults, so precisionThreshold falls back to null.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          precisionThreshold,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Category?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("precision_threshold")
    precisionThresholdAdapter.toJson(writer, value_.precisionThreshold)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Category)"
}
