package com.qualeren.sdk.internal.repository.search

internal class SearchQueryAdapter(
    private val wordSplitter: CensoredWordFilter,
) {

    fun parse(query: String): SearchQuery {
        // "123!" has no letters and "me@x" contains '@', so both return empty terms without any
        // censored-word lookup.
        if (query.isBlank() ||
            // Requires at least one alphabetic character.
            query.toCharArray().none { Character.isAlphabetic(it.code) } ||
            // Input containing '@' is not split or filtered.
            query.toCharArray().any { it == '@' }
        ) {
            // Avoid any splitting, filtering on empty, only special chars, or only emojis.
            return SearchQuery(text = query, allWords = emptySet(), terms = emptySet(), hasCensoredWords = false)
        }
        val (allWords, terms, hasCensoredWords) = wordSplitter
            .process(query)
        return SearchQuery(
            text = query,
            allWords = allWords,
            terms = terms,
            hasCensoredWords = hasCensoredWords,
        )
    }
}
