/*
 * Keeps recent search terms as a JSON string array inside one string preference and pushes each
 * new list to observers. Reads decode the preference through a lazily built Moshi adapter. Each
 * edit reads the current list, changes it, writes it back encoded and emits it on a shared flow.
 * Every public suspend call runs on the injected dispatcher, and terms are lowercased before being
 * stored or removed.
 */
package com.qualeren.sdk.search.internal.recents

import logging.Logger as Logger2
import com.qualeren.sdk.internal.framework.data.PreferenceStore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

@Suppress("kotlin:S6534")
internal class RecentSearchPreferencesStorage(
    val moshi: Moshi,
    store: PreferenceStore,
    private val dispatcher: CoroutineDispatcher
) : RecentSearchesStorage {

    private val maxRecentSearches: () -> Int = RecentSearchLimitProvider
    private val preferences: Lazy<PreferenceStore.StringPreference> = lazy(RecentSearchesPrefProvider(store))
    /**
     * Replays the last list to new collectors and drops old values instead of suspending emitters.
     * Until the first add, clear or remove, it holds nothing, even when stored searches exist.
     */
    private val updates = MutableSharedFlow<List<String>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val listAdapter: Lazy<JsonAdapter<List<String>>> =
        lazy(RecentSearchTypeProvider(this))

    private suspend fun debug() {
        Logger2.log("<-- recents -->")
        getRecentSearches().forEach(Logger2::log)
        Logger2.log("<!-- recents -->")
    }

    private fun saveSearches(searches: List<String>) {
        preferences.value.value = listAdapter.value.toJson(searches)
    }

    override suspend fun getRecentSearches(): List<String> {
        return withContext(dispatcher) {
            // A null preference counts as empty. JSON that fails to parse, or that decodes to
            // null, also yields an empty list instead of an error.
            with(preferences.value.value ?: "") {
                if (isEmpty()) {
                    emptyList()
                } else {
                    runCatching {
                        listAdapter.value.fromJson(this) ?: emptyList()
                    }.getOrDefault(defaultValue = emptyList())
                }
            }
        }
    }

    override suspend fun addRecentSearch(search: String) = withContext(dispatcher) {
        getRecentSearches()
            .toMutableList()
            .apply {
                // Removing before reinserting at index 0 moves a repeated term to the front rather
                // than duplicating it. For example, [b, a] plus "A" becomes [a, b], which is then
                // cut to the limit.
                remove(search.lowercase())
                add(0, search.lowercase())
            }
            .take(maxRecentSearches())
            .also {
                saveSearches(it)
                updates.emit(it)
            }

        debug()
    }

    override suspend fun clearRecentSearches() = withContext(dispatcher) {
        preferences.value.value = null
        updates.emit(listOf())

        debug()
    }

    override fun recentSearchesFlow(): Flow<List<String>> = updates.asSharedFlow()

    override suspend fun removeRecentSearch(search: String) = withContext(dispatcher) {
        getRecentSearches()
            .toMutableList()
            .apply {
                remove(search.lowercase())
            }
            .also {
                saveSearches(it)
                updates.emit(it)
            }

        debug()
    }

}
