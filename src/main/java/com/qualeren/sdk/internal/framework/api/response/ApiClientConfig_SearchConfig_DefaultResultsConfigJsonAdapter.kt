/*
 * Reads and writes DefaultResultsConfig as a JSON object with two Boolean keys,
 * "supplement_no_results" and "supplement_results". A key that is present must hold a non-null
 * value, and it clears its bit in a two-bit mask. If both keys appeared the plain constructor is
 * used, and otherwise the synthetic constructor fills the missing one from the class default.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SearchConfig
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SearchConfig.DefaultResultsConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiClientConfig_SearchConfig_DefaultResultsConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ApiClientConfig.SearchConfig.DefaultResultsConfig>() {
  private val options = JsonReader.Options.of("supplement_no_results", "supplement_results")

  /**
   * One Boolean adapter serves both keys, for reading and writing.
   */
  private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "supplementNoResults")

  /**
   * The constructor is looked up the first time a key is missing and then reused; the field is
   * volatile so other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<SearchConfig.DefaultResultsConfig>? = null

  override fun fromJson(reader: JsonReader): ApiClientConfig.SearchConfig.DefaultResultsConfig {
    var isPresent = -1
    // If a key is absent, its bit stays set, so its false goes only to the synthetic constructor,
    // which takes that parameter's default.
    var supplementNoResults: Boolean? = false
    var supplementResults: Boolean? = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null result fails with unexpectedNull carrying both the property name and the JSON
          // key, so a cleared bit always means a real Boolean was read.
          supplementNoResults = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("supplementNoResults", "supplement_no_results", reader)
          isPresent = isPresent and (1 shl 0).inv()
        }
        1 -> {
          supplementResults = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("supplementResults", "supplement_results", reader)
          isPresent = isPresent and (1 shl 1).inv()
        }
      }
    }
    reader.endObject()
    // -4 is ~3, meaning both bits are cleared, which is why the casts below hold. For example, a
    // body with only "supplement_results" gives -1 and ~2 = -3, so the synthetic route runs with
    // bit 0 set.
    if (isPresent == -4) {
      // All parameters present
      return DefaultResultsConfig(
        supplementNoResults = supplementNoResults as Boolean,
        supplementResults = supplementResults as Boolean,
      )
    } else {
      // Synthetic constructor fills in defaults for parameters whose bit is still set
      val localConstructor: Constructor<DefaultResultsConfig> = this.constructorRef ?:
      DefaultResultsConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
      // The arguments must match the getDeclaredConstructor list above: the two Booleans, then the
      // mask, then null for the marker.
      return localConstructor.newInstance(
        supplementNoResults,
        supplementResults,
        isPresent,
        null,
      )
    }
  }

  /**
   * Writes both keys in a fixed order, every time.
   */
  override fun toJson(writer: JsonWriter, value: ApiClientConfig.SearchConfig.DefaultResultsConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("supplement_no_results")
    booleanAdapter.toJson(writer, value.supplementNoResults)
    writer.name("supplement_results")
    booleanAdapter.toJson(writer, value.supplementResults)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target type.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(ApiClientConfig.SearchConfig.DefaultResultsConfig)"
  }
}
