package com.qualeren.sdk.internal

import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig

internal object Defaults {
    /**
     * Used when no search config level sets a rank penalty config: weight 1.0 and skew 1000 for
     * brands, products and vibes.
     */
    val rankPenaltyConfig: ApiClientConfig.SearchConfig.RankPenaltyConfig = ApiClientConfig.SearchConfig.RankPenaltyConfig()
}
