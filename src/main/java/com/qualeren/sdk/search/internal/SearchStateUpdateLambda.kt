package com.qualeren.sdk.search.internal

import androidx.navigation.u_2
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.events.SdkQuickLinksShownEvent
import com.qualeren.sdk.events.SdkResultsShownEvent
import com.qualeren.sdk.search.internal.state.SearchWidgetState
import kotlinx.coroutines.delay
import logging.Logger

/** Builds the [SearchWidgetState] from the raw search data, reports what became visible and stores the state. */
internal class SearchStateUpdateLambda(
    private val controller: SearchWidgetController
) {
    suspend operator fun invoke(rawData: SearchWidgetController.RawData) {
        val (quickLinks, searchResults, recentSearches) = rawData

        val mapper = controller.state
        // The typed text leads the list only if it is not blank and not already among the results,
        // so it never appears twice.
        val searchWidgetSuggestion = searchResults.search.text
            .takeIf { text -> text.isNotBlank() }
            ?.let { text -> Suggestion(text) }
            ?.takeIf { !searchResults.results.contains(it) }
        // Order: the typed-text suggestion, then the result suggestions, then all other results in
        // their original order.
        val items: List<SearchListEntry> = (searchWidgetSuggestion?.let(::listOf) ?: emptyList())
            .plus(searchResults.results.filterIsInstance<Suggestion>())
            .plus(searchResults.results.filter { it !is Suggestion })
            .let { mapper.toListResults(it, searchResults) }
        val lastSuggestionIndex = items.indexOfLast { it.isSuggestion() }
        val itemsWithPlaceholder = items.toMutableList().apply {
            // For example, [S, S, B] becomes [S, S, Placeholder, B]. A list with no suggestions,
            // or with a suggestion last, is left unchanged.
            if (lastSuggestionIndex != -1 && size - 1 != lastSuggestionIndex) {
                // Insert placeholder after last suggestion if it's present and not last item in list
                add(lastSuggestionIndex + 1, SearchListEntry.Placeholder)
            }
        }
        val searchState = SearchWidgetState(
            searchText = searchResults.search.text,
            showTitle = itemsWithPlaceholder.isNotEmpty(),
            searchKeywords = searchResults.searchTerms,
            showResults = mapper.quickLinksEnabled && itemsWithPlaceholder.isNotEmpty(),
            searchListResults = itemsWithPlaceholder,
            capListToVisibleArea = true,
            searchListQuickLinks = SearchWidgetState.QuickLinksState(
                quickLinks =
                mapper.toListResults(quickLinks.take(18), searchResults),
                // 2: quick links shown, 1: quick links hidden
                display =
                if (mapper.quickLinksVisible && itemsWithPlaceholder.isEmpty()) 2 else 1
            ),
            displayRecentSearches = itemsWithPlaceholder.isEmpty(),
            recentSearches = recentSearches
        )
        // The old text is read before the delay to decide whether to wait, e.g. "shoes" to "shoe"
        // waits 200 ms, while "shoe" to "shoes" does not.
        val oldText = controller.stateStore.value.searchText
        if (searchState.searchText.length < oldText.length) {
            // Wait briefly when the search text got shorter
            delay(200)
        }
        // The state is read again after the possible delay, so the checks below compare against
        // whatever is stored once the wait has ended.
        val oldViewState = controller.stateStore.value
        // Events fire only on a change from hidden (1) to shown, so repeated updates while quick
        // links stay visible are not reported again.
        if (searchState.searchListQuickLinks.display != 1 &&
            oldViewState.searchListQuickLinks.display == 1
        ) {
            controller.viewModel.routing.recentSearchState().subject.onNext(true)
            val event = SdkQuickLinksShownEvent()
            u_2.e().trackEvent(event)
        }
        if (searchState.showResults && !oldViewState.showResults) {
            controller.viewModel.routing.recentSearchState().apply {
                Logger.Api.d("Suggestion Box Shown")
                closeInfoEvents.onNext(true)
            }
            val event = SdkResultsShownEvent()
            u_2.e().trackEvent(event)
        }
        if (searchState.displayRecentSearches && !oldViewState.displayRecentSearches) {
            controller.viewModel.routing.recentSearchState().recentSearchEvents
                .onNext(AnalyticEvent.RecentSearchEvent.AllShown)
        }
        // The new state is stored last, so every check above compares against the previous state.
        controller.stateStore.value = searchState
    }
}
