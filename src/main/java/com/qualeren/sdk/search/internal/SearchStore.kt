/*
 * Combines quick links, filtered search results and recent searches into RawData and passes each
 * combined value to a SearchStateUpdateLambda while the widget is attached. onAttached starts
 * collecting on the given scope and onDetached cancels that collection. stateStore holds the
 * widget state and starts from a default SearchWidgetState.
 */
package com.qualeren.sdk.search.internal

import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.SearchResults
import com.qualeren.sdk.search.internal.state.SearchResultsMapper
import com.qualeren.sdk.search.internal.state.SearchWidgetState
import com.qualeren.sdk.search.internal.vm.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import lj.k_2

internal class SearchStore(val viewModel: SearchViewModel, val state: SearchResultsMapper) : SearchWidgetContract {

    /**
     * combine emits only after all three sources have emitted at least once, then emits a new
     * RawData built from each source's latest value whenever any source emits.
     */
    val effects: Flow<RawData> = combine(
        viewModel.quickLinks,
        viewModel.filteredSearchResults,
        k_2(
            { emit(viewModel.recentSearchStorage.getRecentSearches()) },
            viewModel.recentSearchStorage.recentSearchesFlow()
        ),
        ::RawData
    )

    val stateStore: MutableStateFlow<SearchWidgetState> = MutableStateFlow(SearchWidgetState())

    private val updateState = SearchStateUpdateLambda(this)

    private var effectsJob: Job? = null

    /**
     * Turns the raw data into widget states while the widget is attached; a newer emission cancels
     * an update still waiting on its delay.
     */
    fun onAttached(scope: CoroutineScope) {
        effectsJob = scope.launch { effects.collectLatest { updateState(it) } }
    }

    fun onDetached() {
        // Does nothing if no collection was started; clearing the field lets a later onAttached
        // start a new job.
        effectsJob?.cancel()
        effectsJob = null
    }

    data class RawData(
        val quickLinks: List<QuickLink>,
        val searchResults: SearchResults,
        val recentSearches: List<String>
    )
}
