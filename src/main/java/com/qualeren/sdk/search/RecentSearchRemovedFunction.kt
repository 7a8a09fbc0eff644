/*
 * Launches a RecentSearchRemovedTask on the view model for the removed recent search query, with
 * null as its third argument.
 */
package com.qualeren.sdk.search

import com.qualeren.sdk.search.internal.vm.RecentSearchRemovedTask
import com.qualeren.sdk.search.internal.vm.SearchViewModel

class RecentSearchRemovedFunction(private val viewModel: SearchViewModel) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.launch(RecentSearchRemovedTask(viewModel, query, null))
    }
}
