/*
 * A no-argument function object that, when invoked, passes its stored quick link and position to
 * the adapter's onItemClick.
 */
package com.qualeren.sdk.search.internal

import com.qualeren.sdk.QuickLink

internal class QuickLinkClickAction(
    private val controller: QuickLinkAdapter,
    private val quickLink: QuickLink,
    private val position: Int
) : () -> Unit {

    override operator fun invoke() {
        controller.onItemClick(quickLink, position)
    }
}
