/*
 * Describes client configuration JSON that Moshi decodes into nested immutable data classes: a
 * top-level record of sync, search, implementation, campaign and event settings, plus string-keyed
 * overrides of the same shape. Most fields are nullable or carry defaults, so a missing key yields
 * null or a default instead of a parse failure. The generated adapters apply defaults through the
 * constructor, so a default may read earlier parameters but not later ones.
 */
package com.qualeren.sdk.internal.framework.api.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With no top-level search_url_format key, searchUrlFormat takes searchConfig's format, and a
 * missing ikb key then takes that result; JSON giving only search_config.search_url_format fills
 * all three with that string. Each overrides value parses with this same adapter and can nest its
 * own overrides.
 */
@JsonClass(generateAdapter = true)
internal data class ApiClientConfig(
    @Json(name = "client_name") val clientName: String? = null,
    @Json(name = "sync_config") val syncConfig: SyncConfig? = null,
    @Json(name = "search_config") val searchConfig: SearchConfig? = null,

    @Json(name = "search_url_format") val searchUrlFormat: String? = searchConfig?.searchUrlFormat,
    @Json(name = "ikb_search_url_format") val ikbSearchUrlFormat: String? = searchUrlFormat,

    @Json(name = "implementation_config") val apiImplementationConfig: ApiImplementationConfig? = null,
    @Json(name = "campaign_ids") val campaignIds: Map<String, String>? = null,
    @Json(name = "events") val eventsConfig: EventsConfig? = null,

    // Overrides
    @Json(name = "overrides") val overrides: Map<String, ApiClientConfig>? = null,
) {
    @Keep
    data class ApiImplementationConfig(
        val properties: Map<String, Any?>? = null,
        val lists: Map<String, List<Any?>>? = null,
    )

    /**
     * startRef has no default but is nullable, so a missing start_ref still parses, as null.
     */
    @JsonClass(generateAdapter = true)
    data class SyncConfig(
        @Json(name = "data_version") val dataVersion: String? = null,
        @Json(name = "start_ref") val startRef: String?,
        @Json(name = "update_interval_minutes") val updateIntervalMinutes: Long? = null,
    )

    /**
     * The max_*_to_search keys land in properties named max...ToReturn; overrides maps names to
     * further SearchConfig values.
     */
    @JsonClass(generateAdapter = true)
    data class SearchConfig(
        @Json(name = "search_url_format") val searchUrlFormat: String? = null,
        @Json(name = "fts_search") val ftsSearch: Boolean?,
        @Json(name = "return_one_type_only") val returnOneTypeOnly: Boolean?,
        @Json(name = "brand") val brand: ApiBrandScore?,
        @Json(name = "product") val product: ApiProductScore?,

        @Json(name = "min_thresholds") val minThresholds: MinThresholds?,
        @Json(name = "rank_penalty_config") val rankPenaltyConfig: RankPenaltyConfig?,
        @Json(name = "max_brands_to_search") val maxBrandsToReturn: Int?,
        @Json(name = "max_products_to_search") val maxProductsToReturn: Int?,
        @Json(name = "max_vibes_to_search") val maxVibesToReturn: Int?,
        @Json(name = "max_suggestions_to_return") val maxSuggestionsToReturn: Int?,
        @Json(name = "min_brands_search_length") val minBrandsSearchLength: Int?,
        @Json(name = "min_products_search_length") val minProductsSearchLength: Int?,
        @Json(name = "min_vibes_search_length") val minVibesSearchLength: Int?,
        @Json(name = "min_suggestions_search_length") val minSuggestionsSearchLength: Int?,
        @Json(name = "min_uncategorized_search_length") val minUncategorizedSearchLength: Int?,
        @Json(name = "brands_default_config") val brandsDefaultConfig: DefaultResultsConfig?,
        @Json(name = "products_default_config") val productsDefaultConfig: DefaultResultsConfig?,
        @Json(name = "overrides") val overrides: Map<String, SearchConfig>? = null,
    ) {
        // No JSON key feeds these: each is the value ClientConfig's getter falls back to.
        val timeout: Int get() = 30
        // As getters outside the primary constructor, these play no part in equals, hashCode,
        // toString or copy.
        val enabled: Boolean get() = true
        // All three limits return 9 regardless of maxBrandsToReturn or any other parsed field.
        val primaryLimit: Int get() = 9
        val secondaryLimit: Int get() = 9
        val tertiaryLimit: Int get() = 9

        /**
         * Ranking penalty parameters for brands, products and vibes in the
         * search results, each given as a `weight` and a `skew`.
         */
        @JsonClass(generateAdapter = true)
        data class RankPenaltyConfig(
            @Json(name = "brands") val brands: RankPenaltyParameters = RankPenaltyParameters(),
            @Json(name = "products") val products: RankPenaltyParameters = RankPenaltyParameters(),
            @Json(name = "vibes") val vibes: RankPenaltyParameters = RankPenaltyParameters(),
        ) {
            /**
             * A missing weight or skew becomes 1.0 or 1000, and a missing brands, products or
             * vibes entry gets both; an explicit JSON null here fails parsing because the types
             * are non-null.
             */
            @JsonClass(generateAdapter = true)
            data class RankPenaltyParameters(
                @Json(name = "weight") val weight: Double = 1.0,
                @Json(name = "skew") val skew: Int = 1000,
            )
        }

        @JsonClass(generateAdapter = true)
        data class MinThresholds(
            @Json(name = "brand") val brand: Double? = null,
            @Json(name = "product") val product: Double? = null,
        )

        // Both flags read false unless the JSON sets them.
        @JsonClass(generateAdapter = true)
        data class DefaultResultsConfig(
            @Json(name = "supplement_no_results") val supplementNoResults: Boolean = false,
            @Json(name = "supplement_results") val supplementResults: Boolean = false,
        )
    }

    /**
     * Events stay enabled when the key is absent; names repeated in the custom or disallowed
     * arrays are kept once in the set.
     */
    @JsonClass(generateAdapter = true)
    data class EventsConfig(
        @Json(name = "enabled") val enabled: Boolean = true,
        @Json(name = "custom") val custom: Set<String>? = null,
        @Json(name = "disallowed") val disallowed: Set<String>? = null,
    )
}
