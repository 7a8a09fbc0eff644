package com.qualeren.sdk.internal.repository.search

/**
 * @property text The original search.
 * @property allWords Single word tokens of search minus special chars, e.g "R2D2 transformers"
 * -> { 'r2d2', 'transformers' }
 * @property terms Single word tokens of search minus special chars, stopwords and
 * censored keywords, e.g "Law of Demand!" -> { 'law', 'demand' }
 * @property hasCensoredWords If the original search contains any censored words.
 */
internal data class SearchQuery(
    val text: String,
    val allWords: Set<String>,
    val terms: Set<String>,
    val hasCensoredWords: Boolean,
)
