/*
 * Decodes a JSON object into ApiClientConfig and encodes one back, using nine snake_case keys.
 * fromJson reads the object once and passes each known key's value to a per-field adapter fetched
 * from Moshi when this adapter is built. It clears one bit of a presence mask for each key it
 * sees, and at the end that mask picks either the plain constructor or Kotlin's synthetic
 * default-filling constructor. The "overrides" value is a map whose values are ApiClientConfig
 * again, so nested configs are decoded through Moshi. toJson writes the same nine keys in the same
 * order.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.ApiImplementationConfig
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.EventsConfig
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SearchConfig
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SyncConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiClientConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ApiClientConfig>() {
  /**
   * selectName returns a key's index in this list, and the when branches and mask bits in fromJson
   * are keyed on that index, so inserting or reordering a name shifts every later branch and bit.
   */
  private val options = JsonReader.Options.of(
    "client_name",
    "sync_config",
    "search_config",
    "search_url_format",
    "ikb_search_url_format",
    "implementation_config",
    "campaign_ids",
    "events",
    "overrides",
  )

  /**
   * This adapter also reads and writes search_url_format and ikb_search_url_format, so all three
   * String fields share it.
   */
  private val clientNameAdapter = moshi.adapter<String>(String::class.java, emptySet(), "clientName")
  private val syncConfigAdapter = moshi.adapter<SyncConfig>(SyncConfig::class.java, emptySet(), "syncConfig")
  private val searchConfigAdapter = moshi.adapter<SearchConfig>(SearchConfig::class.java, emptySet(), "searchConfig")
  private val apiImplementationConfigAdapter = moshi.adapter<ApiImplementationConfig>(ApiImplementationConfig::class.java, emptySet(), "apiImplementationConfig")
  private val campaignIdsAdapter = moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "campaignIds")
  private val eventsConfigAdapter = moshi.adapter<EventsConfig>(EventsConfig::class.java, emptySet(), "eventsConfig")
  /**
   * The map values are ApiClientConfig, so Moshi supplies its adapter for this same type and each
   * override entry is decoded recursively as a full config.
   */
  private val overridesAdapter = moshi.adapter<Map<String, ApiClientConfig>>(Types.newParameterizedType(Map::class.java, String::class.java, ApiClientConfig::class.java), emptySet(), "overrides")

  /**
   * The constructor is looked up on the first input that lacks a key and then reused. The field is
   * volatile so other threads see the stored reference. Two threads arriving together may each do
   * the lookup, and the later store is kept.
   */
  @Volatile
  private var constructorRef: Constructor<ApiClientConfig>? = null

  override fun fromJson(reader: JsonReader): ApiClientConfig {
    // All 32 bits start set, and key i clears bit i, so a bit still set at the end marks a key
    // that never appeared.
    var isPresent = -1
    var clientName: String? = null
    var syncConfig: SyncConfig? = null
    var searchConfig: SearchConfig? = null
    var searchUrlFormat: String? = null
    var ikbSearchUrlFormat: String? = null
    var apiImplementationConfig: ApiImplementationConfig? = null
    var campaignIds: Map<String, String>? = null
    var eventsConfig: EventsConfig? = null
    var overrides: Map<String, ApiClientConfig>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 means the key is not in options, so its name and its whole value, nested or
      // not, are skipped and the parse goes on.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value and clears the same bit again, so
          // duplicates leave the mask unchanged.
          clientName = clientNameAdapter.fromJson(reader)
          isPresent = isPresent and (1 shl 0).inv()
        }
        1 -> {
          syncConfig = syncConfigAdapter.fromJson(reader)
          isPresent = isPresent and (1 shl 1).inv()
        }
        2 -> {
          searchConfig = searchConfigAdapter.fromJson(reader)
          isPresent = isPresent and (1 shl 2).inv()
        }
        3 -> {
          searchUrlFormat = clientNameAdapter.fromJson(reader)
          isPresent = isPresent and (1 shl 3).inv()
        }
        4 -> {
          ikbSearchUrlFormat = clientNameAdapter.fromJson(reader)
          isPresent = isPresent and (1 shl 4).inv()
        }
        5 -> {
          apiImplementationConfig = apiImplementationConfigAdapter.fromJson(reader)
          isPresent = isPresent and (1 shl 5).inv()
        }
        6 -> {
          campaignIds = campaignIdsAdapter.fromJson(reader)
          isPresent = isPresent and (1 shl 6).inv()
        }
        7 -> {
          eventsConfig = eventsConfigAdapter.fromJson(reader)
          isPresent = isPresent and (1 shl 7).inv()
        }
        8 -> {
          overrides = overridesAdapter.fromJson(reader)
          isPresent = isPresent and (1 shl 8).inv()
        }
      }
    }
    reader.endObject()
    // -512 is ~0x1FF, which means bits 0 to 8 are all cleared, so every one of the nine keys
    // appeared, even if some held null. For example, a body without "events" leaves bit 7 set, so
    // isPresent becomes -512 or 128 = -384 and the synthetic constructor runs.
    if (isPresent == -512) {
      // All parameters present
      return ApiClientConfig(
        clientName = clientName,
        syncConfig = syncConfig,
        searchConfig = searchConfig,
        searchUrlFormat = searchUrlFormat,
        ikbSearchUrlFormat = ikbSearchUrlFormat,
        apiImplementationConfig = apiImplementationConfig,
        campaignIds = campaignIds,
        eventsConfig = eventsConfig,
        overrides = overrides,
      )
    } else {
      // Synthetic constructor fills in defaults for parameters whose bit is still set
      val localConstructor: Constructor<ApiClientConfig> = this.constructorRef ?:
      ApiClientConfig::class.java.getDeclaredConstructor(String::class.java, SyncConfig::class.java,
        SearchConfig::class.java, String::class.java, String::class.java,
        ApiImplementationConfig::class.java, Map::class.java, EventsConfig::class.java, Map::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
      // The arguments follow the declared parameter order, then the mask, then null for the marker
      // slot. Any change to ApiClientConfig's parameters must be mirrored both here and in the
      // getDeclaredConstructor call above.
      return localConstructor.newInstance(
        clientName,
        syncConfig,
        searchConfig,
        searchUrlFormat,
        ikbSearchUrlFormat,
        apiImplementationConfig,
        campaignIds,
        eventsConfig,
        overrides,
        isPresent,
        null,
      )
    }
  }

  /**
   * Every key name is written in a fixed order whether or not its field holds a value. How a null
   * field value comes out is left to that field's adapter and the writer.
   */
  override fun toJson(writer: JsonWriter, value: ApiClientConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_name")
    clientNameAdapter.toJson(writer, value.clientName)
    writer.name("sync_config")
    syncConfigAdapter.toJson(writer, value.syncConfig)
    writer.name("search_config")
    searchConfigAdapter.toJson(writer, value.searchConfig)
    writer.name("search_url_format")
    clientNameAdapter.toJson(writer, value.searchUrlFormat)
    writer.name("ikb_search_url_format")
    clientNameAdapter.toJson(writer, value.ikbSearchUrlFormat)
    writer.name("implementation_config")
    apiImplementationConfigAdapter.toJson(writer, value.apiImplementationConfig)
    writer.name("campaign_ids")
    campaignIdsAdapter.toJson(writer, value.campaignIds)
    writer.name("events")
    eventsConfigAdapter.toJson(writer, value.eventsConfig)
    writer.name("overrides")
    overridesAdapter.toJson(writer, value.overrides)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target type; it does not depend on any decoded value.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(ApiClientConfig)"
  }
}
