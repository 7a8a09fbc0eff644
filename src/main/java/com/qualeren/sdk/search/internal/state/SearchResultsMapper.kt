package com.qualeren.sdk.search.internal.state

import com.qualeren.sdk.SearchResult
import com.qualeren.sdk.SearchResults
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository
import com.qualeren.sdk.search.internal.SearchItem
import javax.inject.Inject

/**
 * Provides a method to map [SearchResults] to [SearchItem]
 * @param quickLinksRepository QuickLinksRepository for determining quick links initial conditions
 */
internal class SearchResultsMapper @Inject constructor(
    quickLinksRepository: QuickLinksRepository
) {

    /**
     * Read from the repository once, when the mapper is constructed.
     */
    val quickLinksEnabled = quickLinksRepository.enabled

    val quickLinksVisible = quickLinksRepository.firstLoad

    /**
     * Maps search results into a list of [SearchItem.SearchResultItem] items.
     * @return A list of search results.
     */
    fun toListResults(
        list: List<SearchResult>,
        results: SearchResults
    ): List<SearchItem> {
        // Keeps the order of list, and an empty list maps to an empty list. Every item shares the
        // same searched text and keywords taken from results.
        return list.map { result ->
             SearchItem.Result(
                result = result,
                searchText = results.search.text,
                searchKeywords = results.searchTerms
            )
        }
    }
}
