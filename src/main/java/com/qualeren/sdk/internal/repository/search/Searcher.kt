/*
 * Shared entry point for searchers, which return null on rejected queries.
 */
package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.SearchResult

internal interface Searcher {

  fun search(query: RawSearchQuery): List<SearchResult>?
}
