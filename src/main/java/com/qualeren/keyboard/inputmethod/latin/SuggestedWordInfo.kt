package com.qualeren.keyboard.inputmethod.latin

import android.view.inputmethod.CompletionInfo
import com.qualeren.keyboard.inputmethod.latin.common.StringUtils

/**
 * codePointCount is counted from the word given at construction. Reassigning word later does not
 * update it.
 */
class SuggestedWordInfo(
    var word: String,
    val prevWordsContext: String,
    val score: Int,
    val kindAndFlags: Int,
    val sourceDictionary: Dictionary,
    val frequency: Int,
    mIndexOfTouchPointOfSecondWord: Int,
    val completionInfo: CompletionInfo? = null,
    codePointCount: Int = StringUtils.codePointCount(word)
) {
    val codePointCount: Int

    val indexOfTouchPointOfSecondWord: Int

    init {
        this.codePointCount = codePointCount
        indexOfTouchPointOfSecondWord = mIndexOfTouchPointOfSecondWord
    }

    // The kind is kept in the low byte of kindAndFlags.
    fun hasType(type: Int): Boolean {
        // For example, kindAndFlags 0x0107 has type 7. Flag bits above the low byte are ignored.
        return (kindAndFlags and 0xff) == type
    }

    /**
     * prevWordsContext is left empty, and kind is stored as kindAndFlags with no flag bits.
     */
    constructor(
        word: String, score: Int, kind: Int, sourceDictionary: Dictionary,
        frequency: Int, indexOfTouchPointOfSecondWord: Int
    ) : this(word, "", score, kind, sourceDictionary, frequency, indexOfTouchPointOfSecondWord)

    override fun toString(): String {
        return word
    }

    companion object {
        /**
         * Remove duplicates from a list of suggestions.
         *
         *
         * Every occurrence of the given word is removed and the index of its first occurrence
         * is returned, or -1. For the other words, the first occurrence is kept at its position
         * and the subsequent ones are removed.
         */
        fun removeDups(ignoreCase: String?, suggestions: java.util.ArrayList<SuggestedWordInfo>): Int {
            if (suggestions.isEmpty()) return -1
            var firstFoundIndex = -1
            if (null != ignoreCase && !ignoreCase.isEmpty()) {
                // Starting at -1 scans the whole list, so every copy of the given word is removed.
                firstFoundIndex = removeMatchesAfter(ignoreCase, suggestions, -1)
            }
            // Walking from the end means removals only shift entries after i, so indices still to
            // visit stay valid.
            for (i in suggestions.size - 1 downTo 0) {
                val cur = suggestions[i]
                removeMatchesAfter(cur.word, suggestions, i)
            }
            return firstFoundIndex
        }

        /**
         * Removes subsequent strings matching "ignoreCase".
         */
        fun removeMatchesAfter(
            ignoreCase: String?, suggestions: java.util.ArrayList<SuggestedWordInfo>,
            startIndexToUpdate: Int
        ): Int {
            var firstFoundIndex = -1
            var i = startIndexToUpdate + 1
            while (i < suggestions.size) {
                // The match is exact and case-sensitive.
                if (ignoreCase == suggestions[i].word) {
                    if (-1 == firstFoundIndex) firstFoundIndex = i
                    suggestions.removeAt(i)
                    // Stepping back rechecks index i, which now holds the entry that followed the
                    // removed one.
                    --i
                }
                i++
            }
            return firstFoundIndex
        }
    }
}
