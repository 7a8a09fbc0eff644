/*
 * Reports each quick link impression to the quick link router's analytics, passing "brand" and the
 * link's uid.
 */
package com.qualeren.sdk.search

import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.search.internal.vm.SearchViewModel

class QuickLinkImpressionFunction(private val viewModel: SearchViewModel) : (QuickLink) -> Unit {
    override fun invoke(quickLink: QuickLink) {
        viewModel.dependencies.routers.quickLinkRouter.analytics.onImpression("brand", quickLink.uid)
    }
}
