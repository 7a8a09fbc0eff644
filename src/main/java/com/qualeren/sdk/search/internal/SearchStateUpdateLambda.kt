/*
 * Turns one snapshot of quick links, search results and recent searches into a SearchWidgetState,
 * then stores that state in the controller. The typed text can be added as the first suggestion.
 * Suggestions come before other results, and a separator follows the last suggestion when more
 * items come after it. The new state is compared with the stored one so that an analytics event
 * fires only when a section turns from hidden to shown. The store is written last, which means the
 * next call compares against this result. Because the method suspends, it has to run in a
 * coroutine.
 */
package com.qualeren.sdk.search.internal

import androidx.navigation.u_2
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.events.SdkQuickLinksShownEvent
import com.qualeren.sdk.events.SdkResultsShownEvent
import com.qualeren.sdk.search.internal.state.QuickLinksDisplay
import com.qualeren.sdk.search.internal.state.SearchWidgetState
import kotlinx.coroutines.delay
import logging.Logger

/** Builds the [SearchWidgetState] from the raw search data, reports what became visible and stores the state. */
internal class SearchStateUpdateLambda(
    private val controller: SearchStore
) {
    suspend operator fun invoke(rawData: SearchStore.RawData) {
        val (quickLinks, searchResults, recentSearches) = rawData

        // The current state serves both as the mapper for raw results and as the source of the
        // quickLinksVisible flag.
        val mapper = controller.state
        // The typed text becomes a leading suggestion only when it is not blank and no result
        // equals it.
        val searchWidgetSuggestion = searchResults.search.text
            .takeIf { text -> text.isNotBlank() }
            ?.let { text -> Suggestion(text) }
            ?.takeIf { !searchResults.results.contains(it) }
        // For text "shoe" and results [Brand A, Suggestion "shoes", Product P], the order becomes
        // [Suggestion "shoe", Suggestion "shoes", Brand A, Product P].
        val items: List<SearchItem> = (searchWidgetSuggestion?.let(::listOf) ?: emptyList())
            .plus(searchResults.results.filterIsInstance<Suggestion>())
            .plus(searchResults.results.filter { it !is Suggestion })
            .let { mapper.toListResults(it, searchResults) }
        val lastSuggestionIndex = items.indexOfLast { SearchItem.SearchItemCasts.isSuggestion(it) }
        val itemsWithPlaceholder = items.toMutableList().apply {
            // For the list in the example above, the last suggestion is at index 1 and the size is
            // 4, so a placeholder is inserted at index 2. When the list has no suggestions, or has
            // only suggestions, nothing is inserted.
            if (lastSuggestionIndex != -1 && size - 1 != lastSuggestionIndex) {
                // Insert placeholder after last suggestion if it's present and not last item in list
                add(lastSuggestionIndex + 1, SearchItem.PlaceholderItem)
            }
        }
        // Quick links are capped at 18 and shown only when there are no results. Recent searches
        // appear under the same empty condition.
        val searchState = SearchWidgetState(
            searchText = searchResults.search.text,
            showTitle = itemsWithPlaceholder.isNotEmpty(),
            searchKeywords = searchResults.searchTerms,
            showResults = itemsWithPlaceholder.isNotEmpty(),
            searchListResults = itemsWithPlaceholder,
            capListToVisibleArea = true,
            searchListQuickLinks = SearchWidgetState.QuickLinksState(
                items =
                mapper.toListResults(quickLinks.take(18), searchResults),
                display =
                if (mapper.quickLinksVisible && itemsWithPlaceholder.isEmpty()) QuickLinksDisplay.HORIZONTAL else QuickLinksDisplay.HIDDEN
            ),
            displayRecentSearches = itemsWithPlaceholder.isEmpty(),
            recentSearches = recentSearches
        )
        // When the text gets shorter, as from "shoes" to "shoe", the update waits 200 ms before it
        // is compared and stored.
        val oldText = controller.stateStore.value.searchText
        if (searchState.searchText.length < oldText.length) {
            // Wait briefly when the search text got shorter
            delay(200)
        }
        // The old state is read after the delay, so any state stored during the wait becomes the
        // baseline for the transitions.
        val oldViewState = controller.stateStore.value
        // Events fire only on a change from hidden to shown, so repeated updates while quick
        // links stay visible are not reported again.
        if (searchState.searchListQuickLinks.display != QuickLinksDisplay.HIDDEN &&
            oldViewState.searchListQuickLinks.display == QuickLinksDisplay.HIDDEN
        ) {
            // Signals the analytics subject first, then tracks the quick-links-shown event.
            controller.viewModel.dependencies.analyticsRouter.subject.onNext(true)
            val event = SdkQuickLinksShownEvent()
            u_2.e().trackEvent(event)
        }
        if (searchState.showResults && !oldViewState.showResults) {
            controller.viewModel.dependencies.analyticsRouter.apply {
                Logger.Api.d("Suggestion Box Shown")
                closeInfoEvents.post(true)
            }
            val event = SdkResultsShownEvent()
            u_2.e().trackEvent(event)
        }
        if (searchState.displayRecentSearches && !oldViewState.displayRecentSearches) {
            controller.viewModel.dependencies.analyticsRouter.recentSearchEvents
                .post(AnalyticEvent.RecentSearchEvent.AllShown)
        }
        // Writing the state last makes the transitions above relative to the previous update.
        controller.stateStore.value = searchState
    }
}
