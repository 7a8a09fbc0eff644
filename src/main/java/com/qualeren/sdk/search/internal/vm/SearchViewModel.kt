/*
 * Backs a search widget: it exposes quick links, search results and recent searches as flows, and
 * turns user clicks into recent-search updates, analytics events and router calls. Click handlers
 * run through launch on a scope built from the injected dispatcher plus a SupervisorJob, so one
 * failing handler does not cancel the others. Settings such as private search and the enabled flag
 * are read from and written to the preference store, with fixed defaults when a value is unset.
 */
package com.qualeren.sdk.search.internal.vm

import com.qualeren.sdk.Brand
import com.qualeren.sdk.Product
import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.SearchResults
import com.qualeren.sdk.analytics.AnalyticEvent
import com.qualeren.sdk.internal.framework.data.PreferenceStore
import com.qualeren.sdk.internal.repository.qa.QaDumpListener
import com.qualeren.sdk.internal.repository.qa.QaRepository
import com.qualeren.sdk.search.internal.recents.RecentSearchesStorage
import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SearchViewModel internal constructor(
    internal val recentSearchStorage: RecentSearchesStorage,
    private val onSubmitPressedObserver: Flow<String>,
    private val dispatcher: CoroutineDispatcher,
    private val preferences: PreferenceStore,
) {
    private val scope = CoroutineScope(dispatcher + SupervisorJob())
    @JvmField internal val dependencies = SearchWidgetDependencies()
    internal val quickLinks = dependencies.repositories.quickLinksRepository.quickLinks.asFlow().filterNotNull()
    /**
     * Null values from the LiveData are dropped first; then only responses with no error whose
     * channel equals SearchChannel.defaultChannel pass.
     */
    internal val filteredSearchResults: Flow<SearchResults> =
        dependencies.repositories.searchRepository.searchResults.asFlow().filterNotNull().filter { response ->
            response.error == null && response.search.channel == SearchChannel.defaultChannel
        }

    @Suppress("UNUSED")
    val showIme
        get() = isInAllowedContext

    /**
     * True when the IME repository's current context is one of its allowed contexts; showIme
     * returns this value.
     */
    private val isInAllowedContext: Boolean
        get() = dependencies.repositories.imeRepository.imeContext.let {
            it.currentContext in it.allowedContexts
        }

    /**
     * Reads false when the preference holds no value. The setter writes the preference before
     * posting a PersonalisedSearchChangedEvent that carries the new value.
     */
    internal var isPrivateSearchOn: Boolean
        get() = preferences.privateSearchOn.get() ?: false
        set(value) {
            preferences.privateSearchOn.set(value)
            dependencies.personalisedSearchRouter.changedEvents.post(AnalyticEvent.PersonalisedSearchChangedEvent(value))
        }

    /**
     * An unset "search_enabled" preference counts as enabled; setSearchEnabled writes the same
     * key.
     */
    internal fun isEnabled(): Boolean = preferences.getBooleanPreference("search_enabled").get() ?: true

    fun setSearchEnabled(enabled: Boolean) = preferences.getBooleanPreference("search_enabled").set(enabled)

    internal fun removeQaDump(dumpType: QaRepository.QaDumpType) {
        dependencies.repositories.qaRepository.dumpers.remove(dumpType)
    }

    /**
     * Listeners are keyed by dump type, and removeQaDump removes the entry for that type.
     */
    internal fun addQaDump(dumpType: QaRepository.QaDumpType, dumper: QaDumpListener) {
        dependencies.repositories.qaRepository.dumpers.put(dumpType, dumper)
    }

    /**
     * Starts block on the scope using the dispatcher and returns nothing, so callers cannot await
     * or cancel the work.
     */
    fun launch(block: suspend () -> Unit) {
        scope.launch(dispatcher) {
            block()
        }
    }

    /**
     * Emits a single snapshot of recent searches per collection, so later changes are not pushed
     * to collectors.
     */
    fun observeRecentSearches(): Flow<List<String>> = flow { emit(recentSearchStorage.getRecentSearches()) }

    fun onClick(brand: Brand, position: Int, searchResultsId: Collection<String>) = launch {
        // A brand with no short name is still routed but is not added to recent searches.
        brand.shortName?.let {
            recentSearchStorage.addRecentSearch(it)
        }
        dependencies.routers.brandRouter.onBrandClick(
            brand,
            position,
            searchResultsId
        )
    }

    fun onClick(
        product: Product,
        position: Int
    ) = launch {
        product.shortName?.let {
            recentSearchStorage.addRecentSearch(it)
        }
        dependencies.routers.productRouter.onProductClick(
            product,
            position
        )
    }

    fun onClick(suggestion: String, position: Int) = launch {
        recentSearchStorage.addRecentSearch(suggestion)
        dependencies.routers.suggestionRouter.onSuggestionClick(suggestion, position)
    }

    fun onRecentSearchClick(search: String) = launch {
        // The index is looked up before the search is re-added, so the event reports its place in
        // the current list. For example, the third entry gives 2, and a search that is not in the
        // list gives -1.
        val position = recentSearchStorage.getRecentSearches().indexOf(search)
        dependencies.analyticsRouter.recentSearchEvents.post(
            AnalyticEvent.RecentSearchEvent.EntryClick(position)
        )
        recentSearchStorage.addRecentSearch(search)
        dependencies.routers.recentSearchRouter.onSearchClick(search)
    }

    fun onRecentSearchRemoved(search: String) = launch {
        // As with clicks, the index is taken before the entry is removed.
        val position = recentSearchStorage.getRecentSearches().indexOf(search)
        dependencies.analyticsRouter.recentSearchEvents.post(
            AnalyticEvent.RecentSearchEvent.EntryDelete(position)
        )
        recentSearchStorage.removeRecentSearch(search)
    }

    fun onClearRecentSearchesClicked() = launch {
        // The event is posted before the list is cleared.
        dependencies.analyticsRouter.recentSearchEvents.post(AnalyticEvent.RecentSearchEvent.AllClearedClick)
        recentSearchStorage.clearRecentSearches()
    }
}
