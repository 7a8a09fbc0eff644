/*
 * Maps SearchConfig to and from a JSON object with nineteen keys, many of which decode to Int?,
 * Boolean? or nested config types. fromJson reads the object once and stores each recognized value
 * in a local. Only "search_url_format" (bit 0) and "overrides" (bit 18) clear bits in the presence
 * mask, while the other seventeen keys just assign their local. When both tracked keys appeared
 * the plain constructor is called, and otherwise the synthetic constructor receives the mask.
 * toJson emits all nineteen keys in list order.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig.SearchConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiClientConfig_SearchConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ApiClientConfig.SearchConfig>() {
  /**
   * selectName returns an index into this list, and the when branches and mask bits in fromJson
   * key on that index, so an order change has to be made in all three places. Several JSON names
   * differ from their properties: the max_brands/products/vibes_to_search keys fill
   * maxBrandsToReturn, maxProductsToReturn and maxVibesToReturn.
   */
  private val options = JsonReader.Options.of(
    "search_url_format",
    "fts_search",
    "return_one_type_only",
    "brand",
    "product",
    "min_thresholds",
    "rank_penalty_config",
    "max_brands_to_search",
    "max_products_to_search",
    "max_vibes_to_search",
    "max_suggestions_to_return",
    "min_brands_search_length",
    "min_products_search_length",
    "min_vibes_search_length",
    "min_suggestions_search_length",
    "min_uncategorized_search_length",
    "brands_default_config",
    "products_default_config",
    "overrides",
  )

  /**
   * Reads and writes only the search_url_format key.
   */
  private val searchUrlFormatAdapter = moshi.adapter<String>(String::class.java, emptySet(), "searchUrlFormat")
  /**
   * It is typed Boolean? through the object type, and no null check follows its reads, so a
   * decoded null is stored as is. It is shared by fts_search and return_one_type_only.
   */
  private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "ftsSearch")
  private val brandScoreAdapter = moshi.adapter<ApiBrandScore>(ApiBrandScore::class.java, emptySet(), "brand")
  private val productScoreAdapter = moshi.adapter<ApiProductScore>(ApiProductScore::class.java, emptySet(), "product")
  private val minThresholdsAdapter = moshi.adapter<SearchConfig.MinThresholds>(SearchConfig.MinThresholds::class.java, emptySet(), "minThresholds")
  private val rankPenaltyConfigAdapter = moshi.adapter<SearchConfig.RankPenaltyConfig>(SearchConfig.RankPenaltyConfig::class.java, emptySet(), "rankPenaltyConfig")
  /**
   * One Int? adapter serves all nine integer keys, from max_brands_to_search through
   * min_uncategorized_search_length.
   */
  private val integerAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "maxBrandsToReturn")
  /**
   * Shared by brands_default_config and products_default_config.
   */
  private val defaultResultsConfigAdapter = moshi.adapter<SearchConfig.DefaultResultsConfig>(SearchConfig.DefaultResultsConfig::class.java, emptySet(), "brandsDefaultConfig")
  /**
   * The map values are SearchConfig again, so each override entry is decoded recursively through
   * the adapter Moshi holds for SearchConfig.
   */
  private val overridesAdapter = moshi.adapter<Map<String, ApiClientConfig.SearchConfig>>(Types.newParameterizedType(Map::class.java, String::class.java, SearchConfig::class.java), emptySet(), "overrides")

  /**
   * The constructor is looked up on the first input that lacks a tracked key and is then reused.
   * The field is volatile so a stored reference is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<SearchConfig>? = null

  override fun fromJson(reader: JsonReader): ApiClientConfig.SearchConfig {
    // All bits start set, and only bits 0 and 18 are cleared below.
    var isPresent = -1
    var searchUrlFormat: String? = null
    var ftsSearch: Boolean? = null
    var returnOneTypeOnly: Boolean? = null
    var brand: ApiBrandScore? = null
    var product: ApiProductScore? = null
    var minThresholds: SearchConfig.MinThresholds? = null
    var rankPenaltyConfig: SearchConfig.RankPenaltyConfig? = null
    var maxBrandsToReturn: Int? = null
    var maxProductsToReturn: Int? = null
    var maxVibesToReturn: Int? = null
    var maxSuggestionsToReturn: Int? = null
    var minBrandsSearchLength: Int? = null
    var minProductsSearchLength: Int? = null
    var minVibesSearchLength: Int? = null
    var minSuggestionsSearchLength: Int? = null
    var minUncategorizedSearchLength: Int? = null
    var brandsDefaultConfig: SearchConfig.DefaultResultsConfig? = null
    var productsDefaultConfig: SearchConfig.DefaultResultsConfig? = null
    var overrides: Map<String, ApiClientConfig.SearchConfig>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 is an unrecognized key, so its name and full value are skipped without
      // failing.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          searchUrlFormat = searchUrlFormatAdapter.fromJson(reader)
          isPresent = isPresent and (1 shl 0).inv()
        }
        // Keys 1 through 17 assign only their local and leave the mask unchanged, and a repeated
        // key keeps its last value.
        1 -> ftsSearch = booleanAdapter.fromJson(reader)
        2 -> returnOneTypeOnly = booleanAdapter.fromJson(reader)
        3 -> brand = brandScoreAdapter.fromJson(reader)
        4 -> product = productScoreAdapter.fromJson(reader)
        5 -> minThresholds = minThresholdsAdapter.fromJson(reader)
        6 -> rankPenaltyConfig = rankPenaltyConfigAdapter.fromJson(reader)
        7 -> maxBrandsToReturn = integerAdapter.fromJson(reader)
        8 -> maxProductsToReturn = integerAdapter.fromJson(reader)
        9 -> maxVibesToReturn = integerAdapter.fromJson(reader)
        10 -> maxSuggestionsToReturn = integerAdapter.fromJson(reader)
        11 -> minBrandsSearchLength = integerAdapter.fromJson(reader)
        12 -> minProductsSearchLength = integerAdapter.fromJson(reader)
        13 -> minVibesSearchLength = integerAdapter.fromJson(reader)
        14 -> minSuggestionsSearchLength = integerAdapter.fromJson(reader)
        15 -> minUncategorizedSearchLength = integerAdapter.fromJson(reader)
        16 -> brandsDefaultConfig = defaultResultsConfigAdapter.fromJson(reader)
        17 -> productsDefaultConfig = defaultResultsConfigAdapter.fromJson(reader)
        18 -> {
          overrides = overridesAdapter.fromJson(reader)
          // 1 shl 18 is 262144; this bit marks that "overrides" appeared, even if its value was
          // null.
          isPresent = isPresent and (1 shl 18).inv()
        }
      }
    }
    reader.endObject()
    // -262146 is ~(1 or (1 shl 18)), that is ~262145, meaning bits 0 and 18 are cleared and every
    // other bit is still set. For example, a body with "search_url_format" but no "overrides"
    // leaves bit 18 set, giving isPresent = -262145 and the synthetic route.
    if (isPresent == -262146) {
      // All parameters with defaults are set
      return SearchConfig(
        searchUrlFormat = searchUrlFormat,
        ftsSearch = ftsSearch,
        returnOneTypeOnly = returnOneTypeOnly,
        brand = brand,
        product = product,
        minThresholds = minThresholds,
        rankPenaltyConfig = rankPenaltyConfig,
        maxBrandsToReturn = maxBrandsToReturn,
        maxProductsToReturn = maxProductsToReturn,
        maxVibesToReturn = maxVibesToReturn,
        maxSuggestionsToReturn = maxSuggestionsToReturn,
        minBrandsSearchLength = minBrandsSearchLength,
        minProductsSearchLength = minProductsSearchLength,
        minVibesSearchLength = minVibesSearchLength,
        minSuggestionsSearchLength = minSuggestionsSearchLength,
        minUncategorizedSearchLength = minUncategorizedSearchLength,
        brandsDefaultConfig = brandsDefaultConfig,
        productsDefaultConfig = productsDefaultConfig,
        overrides = overrides,
      )
    } else {
      // Synthetic constructor fills in defaults for parameters whose bit is still set
      val localConstructor: Constructor<SearchConfig> = this.constructorRef ?:
      SearchConfig::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, ApiBrandScore::class.java, ApiProductScore::class.java,
        SearchConfig.MinThresholds::class.java, SearchConfig.RankPenaltyConfig::class.java,
        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
        SearchConfig.DefaultResultsConfig::class.java, SearchConfig.DefaultResultsConfig::class.java,
        Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
      // The nineteen values go in declared order, followed by the mask and null for the marker.
      // They must line up with the parameter types passed to getDeclaredConstructor above, where
      // the Int and Boolean slots use object types so a null can be passed.
      return localConstructor.newInstance(
        searchUrlFormat,
        ftsSearch,
        returnOneTypeOnly,
        brand,
        product,
        minThresholds,
        rankPenaltyConfig,
        maxBrandsToReturn,
        maxProductsToReturn,
        maxVibesToReturn,
        maxSuggestionsToReturn,
        minBrandsSearchLength,
        minProductsSearchLength,
        minVibesSearchLength,
        minSuggestionsSearchLength,
        minUncategorizedSearchLength,
        brandsDefaultConfig,
        productsDefaultConfig,
        overrides,
        isPresent,
        null,
      )
    }
  }

  /**
   * Writes every key in options order, including those whose property is null; the field adapters
   * and the writer decide how nulls appear.
   */
  override fun toJson(writer: JsonWriter, value: ApiClientConfig.SearchConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("search_url_format")
    searchUrlFormatAdapter.toJson(writer, value.searchUrlFormat)
    writer.name("fts_search")
    booleanAdapter.toJson(writer, value.ftsSearch)
    writer.name("return_one_type_only")
    booleanAdapter.toJson(writer, value.returnOneTypeOnly)
    writer.name("brand")
    brandScoreAdapter.toJson(writer, value.brand)
    writer.name("product")
    productScoreAdapter.toJson(writer, value.product)
    writer.name("min_thresholds")
    minThresholdsAdapter.toJson(writer, value.minThresholds)
    writer.name("rank_penalty_config")
    rankPenaltyConfigAdapter.toJson(writer, value.rankPenaltyConfig)
    writer.name("max_brands_to_search")
    integerAdapter.toJson(writer, value.maxBrandsToReturn)
    writer.name("max_products_to_search")
    integerAdapter.toJson(writer, value.maxProductsToReturn)
    writer.name("max_vibes_to_search")
    integerAdapter.toJson(writer, value.maxVibesToReturn)
    writer.name("max_suggestions_to_return")
    integerAdapter.toJson(writer, value.maxSuggestionsToReturn)
    writer.name("min_brands_search_length")
    integerAdapter.toJson(writer, value.minBrandsSearchLength)
    writer.name("min_products_search_length")
    integerAdapter.toJson(writer, value.minProductsSearchLength)
    writer.name("min_vibes_search_length")
    integerAdapter.toJson(writer, value.minVibesSearchLength)
    writer.name("min_suggestions_search_length")
    integerAdapter.toJson(writer, value.minSuggestionsSearchLength)
    writer.name("min_uncategorized_search_length")
    integerAdapter.toJson(writer, value.minUncategorizedSearchLength)
    writer.name("brands_default_config")
    defaultResultsConfigAdapter.toJson(writer, value.brandsDefaultConfig)
    writer.name("products_default_config")
    defaultResultsConfigAdapter.toJson(writer, value.productsDefaultConfig)
    writer.name("overrides")
    overridesAdapter.toJson(writer, value.overrides)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target type.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(ApiClientConfig.SearchConfig)"
  }
}
