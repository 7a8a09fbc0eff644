package com.qualeren.sdk.search

/**
 * Item counts for each type of search item.
 */
interface SearchCounts {
    /**
     * Nothing in this interface ties totalCount to the sum of the per-type counts.
     */
    val totalCount: Int

    val brandCount: Int

    val productCount: Int

    val suggestionCount: Int

    val quickLinkCount: Int

    val recentSearchCount: Int
}
