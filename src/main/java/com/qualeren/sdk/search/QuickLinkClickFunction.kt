/*
 * Forwards a quick link click, together with the clicked link's index, to the view model's quick
 * link router.
 */
package com.qualeren.sdk.search

import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.search.internal.vm.SearchViewModel

class QuickLinkClickFunction(private val viewModel: SearchViewModel) :
    (QuickLink, Int) -> Unit {
    override fun invoke(quickLink: QuickLink, index: Int) {
        viewModel.dependencies.routers.quickLinkRouter.onQuickLinkClick(quickLink, index)
    }
}
