/*
 * Reads and writes ApiProductScore as a JSON object with three number fields: "name",
 * "root_domain" and "keywords". fromJson parses each known key with one shared Double adapter and
 * rejects a JSON null. It records which keys were seen in a bit mask. When all three keys are
 * present it calls the public constructor directly. Otherwise it calls the Kotlin synthetic
 * defaults constructor through reflection, so the class's own defaults fill the missing
 * properties. toJson always writes all three keys in that fixed order.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiProductScoreJsonAdapter(moshi: Moshi) : JsonAdapter<ApiProductScore>() {

  private val options: JsonReader.Options = JsonReader.Options.of("name", "root_domain", "keywords")

  /**
   * One non-null Double adapter serves all three properties; the last argument only labels the
   * property in Moshi's error messages.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "name")

  /**
   * Caches the reflective constructor after first use; concurrent first calls may each look it up,
   * and each stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ApiProductScore>? = null

  override fun fromJson(reader: JsonReader): ApiProductScore {
    var name: Double = 0.0
    var rootDomain: Double = 0.0
    var keywords: Double = 0.0
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here makes the adapter return null, which is turned into an exception
          // naming both the Kotlin property and the JSON key.
          val value = doubleAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
          name = value
        }
        1 -> {
          val value = doubleAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("rootDomain", "root_domain", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
          rootDomain = value
        }
        2 -> {
          val value = doubleAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("keywords", "keywords", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
          keywords = value
        }
        -1 -> {
          // selectName leaves an unmatched name unconsumed, so both the name and its value must be
          // skipped to keep the reader aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Bits 0 to 2 cleared means every key was seen. Example: JSON with only "name" leaves mask
    // 0xfffffffe, which fails this test. Bits 1 and 2 stay set, telling the defaults constructor
    // to use defaults for rootDomain and keywords.
    return if (mask0 == 0xfffffff8.toInt()) {
      ApiProductScore(
        name = name,
        rootDomain = rootDomain,
        keywords = keywords
      )
    } else {
      val constructorLocal = constructorRef
      val constructor: Constructor<ApiProductScore> = if (constructorLocal == null) {
        @Suppress("UNCHECKED_CAST")
        (ApiProductScore::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
            Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<ApiProductScore>).also {
          constructorRef = it
        }
      } else {
        constructorLocal
      }
      // The trailing null fills the DefaultConstructorMarker parameter, which the synthetic
      // constructor requires but does not read.
      return constructor.newInstance(name, rootDomain, keywords, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ApiProductScore?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    doubleAdapter.toJson(writer, value.name)
    writer.name("root_domain")
    doubleAdapter.toJson(writer, value.rootDomain)
    writer.name("keywords")
    doubleAdapter.toJson(writer, value.keywords)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ApiProductScore").append(')')
    }
}
