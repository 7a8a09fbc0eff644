/*
 * Pairs the Search that was run with its results, any error, and internal flags and terms
 * describing how the search was handled.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
public data class SearchResults(
    public val search: Search,
    public val results: List<SearchResult>,
    public val error: Throwable?,
    @JvmField internal val searchIgnored: Boolean,
    @JvmField internal val searchCensored: Boolean,
    @JvmField internal val searchTerms: Set<String>,
) {

    /**
     * Prints the search text, a newline and tab, then the bracketed results, leaving out the error
     * and flags.
     */
    override fun toString(): String {
        val resultsList = results.joinToString(
            prefix = "[",
            postfix = "]",
            transform = { it.toString() },
        )
        return "${search.text}\n\t$resultsList"
    }
}
