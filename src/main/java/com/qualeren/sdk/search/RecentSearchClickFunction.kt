/*
 * Launches a RecentSearchClickTask on the view model for the clicked recent search query, with
 * null as its third argument.
 */
package com.qualeren.sdk.search

import com.qualeren.sdk.search.internal.vm.RecentSearchClickTask
import com.qualeren.sdk.search.internal.vm.SearchViewModel

class RecentSearchClickFunction(private val viewModel: SearchViewModel) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.launch(RecentSearchClickTask(viewModel, query, null))
    }
}
