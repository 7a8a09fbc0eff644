/*
 * Defines the recent-search store: suspending reads and edits of the stored list, plus a flow of
 * lists emitted after changes.
 */
package com.qualeren.sdk.search.internal.recents

import kotlinx.coroutines.flow.Flow

internal interface RecentSearchesStorage {
    suspend fun getRecentSearches(): List<String>
    suspend fun addRecentSearch(search: String)
    suspend fun clearRecentSearches()
    suspend fun removeRecentSearch(search: String)
    fun recentSearchesFlow(): Flow<List<String>>
}
