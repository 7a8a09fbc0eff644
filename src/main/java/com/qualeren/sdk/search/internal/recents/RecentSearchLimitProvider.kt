/*
 * Supplies the fixed cap, ten, on stored recent searches.
 */
package com.qualeren.sdk.search.internal.recents

internal object RecentSearchLimitProvider : () -> Int {
    override fun invoke(): Int {
        return 10
    }
}
