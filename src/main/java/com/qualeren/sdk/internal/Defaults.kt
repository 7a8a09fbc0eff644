package com.qualeren.sdk.internal

import com.qualeren.sdk.internal.framework.api.response.ApiBrandScore
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig
import com.qualeren.sdk.internal.framework.api.response.ApiProductScore

internal object Defaults {
    /**
     * Used when no search config level sets a rank penalty config: weight 1.0 and skew 1000 for
     * brands, products and vibes.
     */
    val rankPenaltyConfig: ApiClientConfig.SearchConfig.RankPenaltyConfig = ApiClientConfig.SearchConfig.RankPenaltyConfig()

    /** Column weights, thresholds and default-result settings used when no config level sets them. */
    val brandScore = ApiBrandScore()
    val productScore = ApiProductScore()
    val minThresholds = ApiClientConfig.SearchConfig.MinThresholds()
    val brandDefaultResults = ApiClientConfig.SearchConfig.DefaultResultsConfig()
    val productDefaultResults = ApiClientConfig.SearchConfig.DefaultResultsConfig()
}
