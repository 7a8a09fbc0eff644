/*
 * Compares two search list items in two ways. a treats them as equal when both are Results with
 * equal SearchResults, or when both are placeholders. b matches them by one key per result type:
 * suggestion text, brand id, product id or quick link uid. A placeholder against a Result matches
 * in neither.
 */
package com.qualeren.sdk.search.internal

import androidx.recyclerview.widget.q_2
import com.qualeren.sdk.search.internal.SearchItem.PlaceholderItem
import com.qualeren.sdk.search.internal.SearchItem.Result
import com.qualeren.sdk.search.internal.SearchItem.SearchItemCasts

class SearchItemDiffCallback<T : SearchItem> : q_2.e_2<T>() {
    override fun a(oldItem: T, newItem: T): Boolean =
        when {
            // Only the wrapped result is compared, so a Result whose search text or keywords
            // changed still counts as equal here.
            oldItem is Result && newItem is Result -> with(oldItem.result) {
                this == newItem.result
            }
            oldItem is PlaceholderItem && newItem is PlaceholderItem -> true
            else -> false
        }

    override fun b(oldItem: T, newItem: T): Boolean =
        when {
            oldItem is Result && newItem is Result -> {
                with(oldItem) {
                    // Types are checked in the order suggestion, brand, product, quick link; if
                    // the two items wrap different types, no branch applies and the result is
                    // false.
                    when {
                        SearchItemCasts.isSuggestion(this)
                                && SearchItemCasts.isSuggestion(newItem) -> {
                            SearchItemCasts.getSuggestion(this).text == SearchItemCasts.getSuggestion(
                                newItem
                            ).text
                        }
                        SearchItemCasts.isBrand(this)
                                && SearchItemCasts.isBrand(newItem) -> {
                            // Two brands with id 7 but different names match here, even though a
                            // may report them as different.
                            SearchItemCasts.getBrand(this).id == SearchItemCasts.getBrand(
                                newItem
                            ).id
                        }
                        SearchItemCasts.isProduct(this)
                                && SearchItemCasts.isProduct(newItem) -> {
                            SearchItemCasts.getProduct(this).id == SearchItemCasts.getProduct(
                                newItem
                            ).id
                        }
                        SearchItemCasts.isQuickLink(this)
                                && SearchItemCasts.isQuickLink(newItem) -> {
                            SearchItemCasts.getQuickLink(this).uid == SearchItemCasts.getQuickLink(
                                newItem
                            ).uid
                        }
                        else -> false
                    }
                }
            }
            oldItem is PlaceholderItem && newItem is PlaceholderItem -> true
            else -> false
        }
}
