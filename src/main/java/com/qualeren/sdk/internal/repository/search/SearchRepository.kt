/*
 * Routes search requests to a SearchEngine and delivers results either to a caller's callback or
 * to the searchResults LiveData that the engine is built with. At construction it reads the
 * current IME context and watches its editor info flow. Whenever that context becomes disallowed,
 * it posts empty default-channel results so that observers drop stale suggestions.
 */
package com.qualeren.sdk.internal.repository.search

import androidx.lifecycle.MutableLiveData
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.Search
import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.SearchResults
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.ime.ImeContextState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger

internal class SearchRepository {

    var defaultCallback: (SearchResults) -> Unit = {}

    val searchResults = MutableLiveData<SearchResults>()

    private lateinit var imeContext: ImeContextState
    private val searchSession: SearchEngine

    init {
        // The `!!` throws if the framework has not been set up before this repository is
        // constructed.
        imeContext = MochaSdkInternal.framework!!.imeContextStateProvider.get()
        searchSession = SearchEngine(searchResults)

        // Clearing results when IME Context is disallowed
        imeContext.editorInfoFlow
            .onEach {
                if (!imeContext.isAllowed) {
                    publishEmptyResults(SearchChannel.defaultChannel)
                }
            }
            .launchIn(searchSession.mainCoroutineScope)
    }

    fun publishEmptyResults(searchChannel: SearchChannel) {
        // postValue can be called from any thread, including the flow collector; observers receive
        // the value later on the main thread.
        searchResults.postValue(SearchResults(Search("", searchChannel), emptyList(), null, false, false, emptySet()))
    }

    fun search(search: Search, callback: ((SearchResults) -> Unit)?) {
        with(searchSession) {
            when {
                // Branch order matters: if nothing could receive a result, the request is dropped
                // before any check or work is done.
                resultsLiveData.hasObservers().not() && callback == null -> {
                    Logger.debug("Won't search due to no observers or callback: text=${search.text}")
                }

                // Only default-channel searches are blocked by a disallowed context. The empty
                // result carries an exception so the receiver can tell a refusal from a search
                // that found nothing.
                search.channel == SearchChannel.defaultChannel &&
                    !imeContext.isAllowed -> {
                    val message = "Won't search due to disallowed keyboard context: text=${search.text}"
                    Logger.debug(message)
                    val results =
                        SearchResults(search, emptyList(), MochaSdkException(message), false, false, emptySet())
                    if (callback != null) {
                        callback(results)
                    } else {
                        resultsLiveData.postValue(results)
                    }
                }

                else -> {
                    mainCoroutineScope.launch {
                        // Without a callback, results go through setValue, which must run on the
                        // main thread, so this path relies on mainCoroutineScope running there.
                        search(search, callback ?: resultsLiveData::setValue)
                    }
                }
            }
        }
    }
}
