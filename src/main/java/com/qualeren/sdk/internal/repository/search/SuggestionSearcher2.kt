/*
 * Returns suggestion results for a raw query, checking length over allWords rather than terms.
 * When the channel enables weighted search, it delegates to the merger with a single uid weight,
 * no extra columns, and no rank penalty or relevance threshold. Otherwise it queries the
 * suggestion DAO directly.
 */
package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.events.MochaEventsSdk
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.SearchResult
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.buildMatchQuery
import com.qualeren.sdk.internal.framework.data.ClientConfig
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.framework.database.sql.FtsQueryTable
import com.qualeren.sdk.internal.framework.di.FrameworkComponent

internal class SuggestionSearcher2 : Searcher {

  private val merger = SuggestionSearcher()

  private val dataSource: ClientConfigRepository

  private val suggestionLookup: DatabaseHolder

  init {
    val database = MochaSdkInternal.framework as FrameworkComponent
    dataSource = database.getConfiguration()
    suggestionLookup = database.database
  }

  override fun search(query: RawSearchQuery): List<SearchResult>? {
    // Uses the suggestion minimum-length setting, defaulting to 4 characters after joining the
    // words with ", ".
    if (!query.searchSuggestions || query.allWords.isEmpty() ||
      query.allWords.joinToString().length < (settings().resolve(query.searchChannel) { it.minSuggestionsSearchLength } ?: 4)
    ) return null

    if (settings().isEnabled(query.searchChannel)) {
      val weights = mutableMapOf(
        "uid" to 1.0
      )
      val match = FtsQueryTable(
        "suggestions",
        "suggestions_fts",
        "suggestions_categories",
        weights,
        emptyArray(),
        null,
        null
      )
      // This path sits outside the try block, so exceptions from it reach the caller instead of
      // being reported.
      return merger.search(
        match,
        query.allWords,
        query.searchCategories,
        settings().getTertiaryLimit(query.searchChannel),
        relevanceThreshold = null
      )
    }

    val categories = query.searchCategories
    val limit = settings().getTertiaryLimit(query.searchChannel)
    return try {
      val dao = suggestionLookup.getDatabase().suggestionDao()
      val matchQuery = buildMatchQuery(query.text, false)
      val entities = if (categories == null) {
        dao.searchSuggestions(matchQuery, limit)
      } else {
        dao.searchSuggestionsFiltered(matchQuery, limit, categories)
      }
      // orEmpty and filterNotNull tolerate a null list or null rows, and take(limit) caps the
      // count again before each uid is wrapped as a Suggestion.
      entities.orEmpty().filterNotNull().take(limit).map { Suggestion(it.uid) }
    } catch (e: Exception) {
      // Failures are reported through the events SDK and turned into null, the same value returned
      // for a declined query.
      MochaEventsSdk.instance.trackError(MochaSdkException("Exception in BasicSearcherSuggestions::search: ${e.message}", e))
      null
    }
  }

  private fun settings(): ClientConfig = dataSource.getConfig()
}
