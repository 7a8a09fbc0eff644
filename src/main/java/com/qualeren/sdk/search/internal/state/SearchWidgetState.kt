package com.qualeren.sdk.search.internal.state

import com.qualeren.sdk.search.internal.SearchItem

/**
 * Immutable snapshot of the search widget. The defaults describe an empty, hidden widget with no
 * title, results, keywords or recent searches. Updates should produce a new instance, for example
 * via copy.
 */
internal data class SearchWidgetState(
    /**
     * The search text.
     */
    val searchText: String = "",

    /**
     * Whether the title is shown.
     */
    val showTitle: Boolean = false,

    /**
     * The search keywords.
     */
    val searchKeywords: Set<String> = setOf(),

    /**
     * Whether [searchListResults] should be visible or not.
     */
    val showResults: Boolean = false,

    /**
     * Current search results represented as UI ready models.
     */
    val searchListResults: List<SearchItem> = emptyList(),

    /**
     * Whether [searchListResults] are capped to the visible area.
     */
    val capListToVisibleArea: Boolean = false,

    /**
     * A data model for quick links configuration.
     */
    val searchListQuickLinks: QuickLinksState = QuickLinksState(),

    /**
     * Enables display of a list of recently searched terms.
     */
    val displayRecentSearches: Boolean = false,

    /**
     * The recent searches to show when [displayRecentSearches] == true
     */
    val recentSearches: List<String> = listOf()
) {
    /**
     * The default display is whichever QuickLinksDisplay constant is declared first, so reordering
     * that enum changes this default.
     */
    data class QuickLinksState(
        /**
         * The quick links list to display.
         */
        val items: List<SearchItem> = listOf(),

        /**
         * How the quick links are displayed, defaults to the first display mode.
         */
        val display: QuickLinksDisplay = QuickLinksDisplay.values().first()
    )
}
