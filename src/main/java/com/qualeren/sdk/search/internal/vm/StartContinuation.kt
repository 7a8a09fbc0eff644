/*
 * Saves a query to recent searches in a task started by the view model.
 */
package com.qualeren.sdk.search.internal.vm

internal class StartContinuation(private val viewModel: SearchViewModel) {

  suspend operator fun invoke(query: String) {
    viewModel.launch { viewModel.recentSearchStorage.addRecentSearch(query) }
  }
}
