/*
 * Builds a mutable search request from text, a channel and flags for which result kinds to fetch,
 * set through chainable methods that change and return the same instance. clone copies that state
 * into a new Search, and toRawSearchQuery flattens it into a RawSearchQuery together with word and
 * term sets. All three flags start false and the vibe type starts null, so a new Search asks for
 * none of these until a setter turns them on.
 */
package com.qualeren.sdk

import android.view.inputmethod.EditorInfo

import androidx.annotation.Keep

import com.qualeren.sdk.internal.repository.search.SearchQuery
import com.qualeren.sdk.internal.repository.search.RawSearchQuery

@Keep
public class Search @JvmOverloads constructor(
    public var text: String,
    public val channel: SearchChannel = SearchChannel.defaultChannel,
) {

    private var searchBrands = false
    private var searchProducts = false
    private var searchSuggestions = false
    private var searchVibe: Vibe.Type? = null
    private var editorInfoValue: EditorInfo? = null

    /**
     * Copies each flag by calling its setter only when it is true; this gives the same state
     * because the new instance's flags start false.
     */
    internal fun clone(): Search =
        Search(text, channel).apply {
            editorInfoValue = this@Search.editorInfoValue
            if (this@Search.searchBrands) brands(true)
            if (this@Search.searchProducts) products(true)
            if (this@Search.searchSuggestions) suggestions(true)
            searchVibe = this@Search.searchVibe
        }

    internal fun toRawSearchQuery(searchQuery: SearchQuery) =
        toRawSearchQuery(searchQuery.allWords, searchQuery.terms)

    internal fun toRawSearchQuery(allWords: Set<String>, terms: Set<String>) =
        RawSearchQuery(
            text,
            allWords,
            terms,
            channel,
            searchBrands,
            searchProducts,
            searchSuggestions,
            searchVibe,
        )

    public fun text(text: String): Search = apply { this.text = text }
    public val editorInfo: EditorInfo?
        get() = editorInfoValue
    public fun editorInfo(editorInfo: EditorInfo?): Search = apply { editorInfoValue = editorInfo }
    public fun brands(on: Boolean = true): Search = apply { searchBrands = on }
    public fun products(on: Boolean = true): Search = apply { searchProducts = on }
    public fun vibes(type: Vibe.Type): Search = apply { searchVibe = type }
    public fun suggestions(on: Boolean = true): Search = apply { searchSuggestions = on }
    /**
     * Sets the editor info and turns on brands, products and suggestions, leaving the vibe type as
     * it was.
     */
    public fun quickLinkResults(editorInfo: EditorInfo): Search = editorInfo(editorInfo).brands(true).products(true).suggestions(true)
}
