/*
 * Runs searches off the main thread and delivers the results on it. search() wraps each Search and
 * a weakly held callback in a SearchRequest and emits it into a shared flow that the init block
 * collects. The collector throttles requests and runs doSearch on the IO dispatcher. doSearch
 * parses the text through SearchQueryAdapter and concatenates the results of every source. The
 * framework must be set on MochaSdkInternal before construction, because init dereferences it with
 * !!.
 */
package com.qualeren.sdk.internal.repository.search

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.qualeren.sdk.Search
import com.qualeren.sdk.SearchResults
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.qualeren.sdk.internal.framework.ime.ImeContextState
import com.qualeren.sdk.internal.framework.ml.MachineLearningImplementation
import com.qualeren.sdk.internal.throttleLatest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import java.lang.ref.WeakReference

@SuppressLint("CheckResult")
internal class SearchEngine(internal val resultsLiveData: MutableLiveData<SearchResults>) {

    /**
     * Every search queries all four sources and concatenates their results in this list order.
     */
    private val searchSources = listOf(
        SuggestionSearcher2(),
        ProductSearcher2(),
        BrandSearcher2(),
        VibeSearchSource(),
    )
    /**
     * The flow has no replay or buffer, so each emit suspends until the collector launched in init
     * takes the request.
     */
    private val searchRequests = MutableSharedFlow<SearchRequest>()

    private lateinit var imeController: ImeContextState
    private lateinit var dataSource: ClientConfigRepository
    private lateinit var ml: MachineLearningImplementation
    private lateinit var ioDispatcher: CoroutineDispatcher
    internal lateinit var mainCoroutineScope: CoroutineScope
    private lateinit var searchQueryAdapter: SearchQueryAdapter

    init {
        val framework = MochaSdkInternal.framework!!
        imeController = framework.imeContextStateProvider.get()
        dataSource = framework.getConfiguration()
        ml = framework.machineLearningProvider.get()
        ioDispatcher = Dispatchers.IO
        // MainScope uses the main dispatcher, so the onEach delivery below, including
        // LiveData.setValue, runs on the main thread.
        mainCoroutineScope = MainScope()
        searchQueryAdapter = framework.createSearchService()

        searchRequests
            .throttleLatest(350L)
            .mapNotNull { request ->
                try {
                    Pair(request, doSearch(request.search))
                } catch (e: Exception) {
                    // Catching per request drops only the failing search. An exception that
                    // reached the later catch operator would end the collection and stop every
                    // later search.
                    Timber.e(e)
                    null
                }
            }
            .flowOn(ioDispatcher)
            .onEach { (request, results) ->
                // Deliver to the callback while it is still alive, otherwise to the live data.
                request.callback.get()?.invoke(results) ?: request.liveData.setValue(results)
            }
            .catch { Timber.e(it) }
            .launchIn(mainCoroutineScope)
    }

    /**
     * The callback is held only weakly, so the caller must keep a strong reference to it until
     * results arrive; otherwise the results go to resultsLiveData.
     */
    fun search(search: Search, callback: (SearchResults) -> Unit) {
        mainCoroutineScope.launch {
            searchRequests.emit(SearchRequest(search, WeakReference(callback), resultsLiveData))
        }
    }

    private fun doSearch(search: Search): SearchResults {
        Timber.d("doSearch=${search.text}, channel=${search.channel}")
        val searchQuery = searchQueryAdapter.parse(search.text)
        // This is true when the text is non-empty but no term survives parsing, e.g. when all its
        // words are stopwords or censored. It is also true for any text that parse returns without
        // splitting, such as one containing '@' or no letters.
        val hasOnlyStopWords = search.text.isNotEmpty() && searchQuery.terms.isEmpty()
        val rawQuery = search.toRawSearchQuery(searchQuery)
        // A source that returns null counts as having no results.
        val results = searchSources.flatMap { it.search(rawQuery) ?: emptyList() }
        val searchResults = SearchResults(
            search,
            results,
            null,
            hasOnlyStopWords,
            searchQuery.hasCensoredWords,
            searchQuery.terms,
        )
        Timber.d("doSearch='${search.text}' result=$searchResults")
        return searchResults
    }

    class SearchRequest(
        val search: Search,
        val callback: WeakReference<(SearchResults) -> Unit>,
        val liveData: MutableLiveData<SearchResults>,
    )
}
