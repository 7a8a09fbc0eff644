/*
 * Records which search results have been seen, grouped into five kinds, and exposes per-kind and
 * total counts through SearchCounts. addImpressions sorts a mixed list by runtime type and merges
 * each kind's hash codes into that kind's list, dropping duplicates. The count getters return list
 * sizes. The map is public and mutable so that the tracker can clear entries directly.
 */
package com.qualeren.sdk.search.internal.impressions

import com.qualeren.sdk.Brand
import com.qualeren.sdk.Product
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.search.SearchCounts

internal class ImpressionCounts : SearchCounts {

    sealed interface ImpressionType {
        object SuggestionType : ImpressionType
        object BrandType : ImpressionType
        object ProductType : ImpressionType
        object QuickLinkType : ImpressionType
        object RecentSearchType : ImpressionType
    }

    /**
     * Each list holds distinct hash codes, and a kind with no entry counts as zero.
     */
    val counts = mutableMapOf<ImpressionType, List<Int>>()

    override val totalCount: Int get() = counts.values.sumOf { it.size }
    override val quickLinkCount: Int get() = countOf(counts, ImpressionType.QuickLinkType)
    override val productCount: Int get() = countOf(counts, ImpressionType.ProductType)
    override val brandCount: Int get() = countOf(counts, ImpressionType.BrandType)
    override val recentSearchCount: Int get() = countOf(counts, ImpressionType.RecentSearchType)
    override val suggestionCount: Int get() = countOf(counts, ImpressionType.SuggestionType)

    fun addImpressions(results: List<Any?>) {
        addImpressions<Suggestion>(ImpressionType.SuggestionType, results)
        addImpressions<Brand>(ImpressionType.BrandType, results)
        addImpressions<Product>(ImpressionType.ProductType, results)
        addImpressions<QuickLink>(ImpressionType.QuickLinkType, results)
        // Plain strings count as recent searches. Items of any other type match none of these
        // calls and are ignored.
        addImpressions<String>(ImpressionType.RecentSearchType, results)
    }

    // Results are kept as hash codes, so each distinct result is counted once
    private inline fun <reified T> addImpressions(type: ImpressionType, results: List<Any?>) {
        val hashCodes = results.filterIsInstance<T>().map { it.hashCode() }
        // Example: existing [7, 9] plus new [9, 12, 12] gives [7, 9, 12], a count of 3. Different
        // results with equal hash codes also collapse into one.
        counts[type] = (counts[type] ?: emptyList()).plus(hashCodes).distinct()
    }

    private fun countOf(
        countMap: Map<ImpressionType, List<Int>>,
        type: ImpressionType,
    ): Int = countMap[type]?.size ?: 0
}
