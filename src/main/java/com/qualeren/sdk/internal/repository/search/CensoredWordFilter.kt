package com.qualeren.sdk.internal.repository.search

import com.qualeren.sdk.internal.framework.data.StopwordsLoader
import com.qualeren.sdk.internal.framework.database.DatabaseHolder
import com.qualeren.sdk.internal.sanitize
import com.qualeren.sdk.internal.splitToWords

/**
 * Splits a search into sanitized words and filters out blank and censored words.
 */
internal class CensoredWordFilter(
    private val stopWords: StopwordsLoader,
    private val databaseProxy: DatabaseHolder,
) {
    /**
     * Output fields:
     * @property allWords Split words from the input, sanitized, without blank or censored words.
     * @property terms Same as [allWords], but they aren't stopwords.
     * @property hasCensoredWords Does the input contain censored words?
     */
    data class Result(
        val allWords: Set<String>,
        val terms: Set<String>,
        val hasCensoredWords: Boolean,
    )

    fun process(input: String) : Result {
        /**
         * Empty input returns before any database access; blank input is not caught here and is
         * dropped later by the blank check.
         */
        if (input.isEmpty()) {
            return Result(
                allWords = emptySet(),
                terms = emptySet(),
                hasCensoredWords = false,
            )
        }
        val filterWordDao = databaseProxy.database.filterWordDao()
        var hasCensoredWords = false
        /**
         * Every sanitized word, even a blank one, is checked against the censored list before the
         * blank check runs.
         */
        val allWords = input.splitToWords()
            .map {
                it.sanitize()
            }
            .filter { splittedWord ->
                when {
                    (
                        filterWordDao.countFilterWordsByName(splittedWord)
                            > 0
                    ) -> {
                        // Set inside filter; List.filter is eager, so the flag is final before
                        // Result is built.
                        hasCensoredWords = true
                        false
                    }

                    splittedWord.isNotBlank() -> true

                    else -> false
                }
            }
        /**
         * Built from allWords, so censored words never reach terms; duplicates collapse in toSet.
         */
        val terms = allWords
            .filterNot {
                stopWords.isStopWord(it)
            }
            .toSet()
        return Result(
            allWords = allWords.toSet(),
            terms = terms,
            hasCensoredWords = hasCensoredWords,
        )
    }
}
