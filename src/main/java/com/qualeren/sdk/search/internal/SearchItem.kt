/*
 * Models the search list's items as one shared placeholder object or a Result that pairs a
 * SearchResult with a search text and a keyword set. SearchItemCasts tests which concrete result
 * type a Result wraps and unwraps it.
 */
package com.qualeren.sdk.search.internal

import com.qualeren.sdk.Brand
import com.qualeren.sdk.Product
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.SearchResult
import com.qualeren.sdk.Suggestion

/**
 * Items of the search list: a wrapped search result or a placeholder.
 * `SearchItemDiffCallback` compares them so that only changed items are updated.
 */
sealed interface SearchItem {
    companion object {
        const val initialIndex: Int = 0
    }

    /**
     * A single shared instance, so any two placeholders are the same object.
     */
    object PlaceholderItem : SearchItem

    /**
     * As a data class, its equality covers the result, the text and the keywords together.
     */
    data class Result(
        val result: SearchResult,
        val searchText: String,
        val searchKeywords: Set<String>,
    ) : SearchItem

    object SearchItemCasts {
        fun isBrand(searchItem: SearchItem): Boolean =
            searchItem is Result && searchItem.result is Brand

        /**
         * Each get function assumes the matching is check has passed; a PlaceholderItem, or a
         * result of another type, throws ClassCastException.
         */
        fun getBrand(searchItem: SearchItem): Brand = with(searchItem as Result) {
            result as Brand
        }

        fun isSuggestion(searchItem: SearchItem): Boolean =
            searchItem is Result && searchItem.result is Suggestion

        fun getSuggestion(searchItem: SearchItem): Suggestion =
            with(searchItem as Result) {
                result as Suggestion
            }

        fun isQuickLink(searchItem: SearchItem): Boolean =
            searchItem is Result && searchItem.result is QuickLink

        fun getQuickLink(searchItem: SearchItem): QuickLink =
            with(searchItem as Result) {
                result as QuickLink
            }

        fun isProduct(searchItem: SearchItem): Boolean =
            searchItem is Result && searchItem.result is Product

        fun getProduct(searchItem: SearchItem): Product = with(searchItem as Result) {
            result as Product
        }
    }
}
