package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.internal.framework.data.StopwordsLoader
import com.qualeren.sdk.internal.framework.database.DatabaseHolder

internal class CensoredWordFilter(
    private val stopWords: StopwordsLoader,
    private val databaseProxy: DatabaseHolder,
) {

    /**
     * Both word collections are Sets, so repeated words appear only once.
     */
    data class Result(val allWords: Set<String>, val terms: Set<String>, val hasCensoredWords: Boolean)
}
