/*
 * Converts EventsConfig to and from a JSON object with the keys "enabled", "custom" and
 * "disallowed". fromJson accepts the keys in any order and records which ones appeared in a
 * three-bit mask. It uses the plain constructor only when all three were seen, and otherwise uses
 * the synthetic constructor so the absent ones get the class defaults. Both sets go through one
 * Set<String> adapter.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.EventsConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiClientConfig_EventsConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ApiClientConfig.EventsConfig>() {
  private val options = JsonReader.Options.of("enabled", "custom", "disallowed")

  private val enabledAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "enabled")
  /**
   * This adapter is shared by "custom" and "disallowed", so both decode to Set<String>.
   */
  private val stringSetAdapter = moshi.adapter<Set<String>>(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(), "custom")

  @Volatile
  private var constructorRef: Constructor<EventsConfig>? = null

  override fun fromJson(reader: JsonReader): ApiClientConfig.EventsConfig {
    var isPresent = -1
    // If "enabled" never appears, bit 0 stays set, so this false reaches only the synthetic
    // constructor, which fills that parameter from its default.
    var enabled: Boolean? = false
    var custom: Set<String>? = null
    var disallowed: Set<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null result fails with unexpectedNull, which names both the property and the JSON
          // key. custom and disallowed have no such check and accept null.
          enabled = enabledAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("enabled", "enabled", reader)
          isPresent = isPresent and (1 shl 0).inv()
        }
        1 -> {
          custom = stringSetAdapter.fromJson(reader)
          isPresent = isPresent and (1 shl 1).inv()
        }
        2 -> {
          disallowed = stringSetAdapter.fromJson(reader)
          isPresent = isPresent and (1 shl 2).inv()
        }
      }
    }
    reader.endObject()
    // -8 is ~7, meaning bits 0, 1 and 2 are all cleared, which is also why the cast of enabled
    // below holds. For example, {"enabled":true,"custom":[]} gives -1 and ~1 and ~2 = -4, not -8,
    // so the synthetic route runs with bit 2 still set.
    if (isPresent == -8) {
      // All parameters present
      return EventsConfig(
        enabled = enabled as Boolean,
        custom = custom,
        disallowed = disallowed,
      )
    } else {
      // Synthetic constructor fills in defaults for parameters whose bit is still set
      val localConstructor: Constructor<EventsConfig> = this.constructorRef ?:
      EventsConfig::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Set::class.java,
        Set::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
      // The arguments must line up with the getDeclaredConstructor list above: the three values,
      // then the mask, then null for the marker.
      return localConstructor.newInstance(
        enabled,
        custom,
        disallowed,
        isPresent,
        null,
      )
    }
  }

  /**
   * Writes all three keys in a fixed order; a null set is handled by stringSetAdapter and the
   * writer.
   */
  override fun toJson(writer: JsonWriter, value: ApiClientConfig.EventsConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    enabledAdapter.toJson(writer, value.enabled)
    writer.name("custom")
    stringSetAdapter.toJson(writer, value.custom)
    writer.name("disallowed")
    stringSetAdapter.toJson(writer, value.disallowed)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target type.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(ApiClientConfig.EventsConfig)"
  }
}
