package com.qualeren.keyboard.inputmethod.latin

import com.qualeren.keyboard.inputmethod.latin.common.StringUtils
import java.util.Locale

class Suggest(
    /**
     * Get the currently set dictionary for this suggest.
     *
     * @return the current [DictionaryFacilitator].
     */
    val dictionaryFacilitator: DictionaryFacilitator
) {
    /**
     * Interface for a callback to be called upon suggestion complete.
     */
    fun interface OnGetSuggestedWordsCallback {
        /**
         * Called when suggestions have been computed.
         */
        fun onGetSuggestedWords(suggestedWords: SuggestedWords?)
    }

    /**
     * Weight associated with this suggest.
     */
    var weight = 0f

    companion object {
        /**
         * Only German has a default score (12). Other languages have no entry.
         */
        val DEFAULT_LANGUAGE_SCORES: HashMap<String, Int> = HashMap()

        init {
            DEFAULT_LANGUAGE_SCORES[Locale.GERMAN.language] = 12
        }

        /**
         * Builds a new info with the word recased and apostrophes appended. For example, "dont"
         * with lengthToBeSave 2 gives "dont''". If the word already holds an apostrophe, only one
         * more is added. A lengthToBeSave of 0 appends nothing.
         */
        fun adjustWordCase(
            _info: SuggestedWordInfo,
            locale: Locale,
            isAllUpperCase: Boolean,
            isFirstCharCapitalized: Boolean,
            lengthToBeSave: Int
        ): SuggestedWordInfo {
            val wordLength = _info.word.length
            // The capacity is only a hint. The appended apostrophes can exceed it.
            val sb = StringBuilder(wordLength)
            if (isAllUpperCase) {
                sb.append(_info.word.uppercase(locale))
            } else if (isFirstCharCapitalized) {
                sb.append(StringUtils.capitalizeFirstCodePoint(_info.word, locale))
            } else {
                sb.append(_info.word)
            }
            // Append the trailing apostrophes, counting one already in the word.
            for (i in lengthToBeSave - (if (_info.word.indexOf('\'') != -1) 1 else 0)
                    - 1 downTo 0) {
                sb.appendCodePoint('\''.code)
            }

            // All other fields are copied unchanged. codePointCount is recounted from the new word
            // by the constructor default.
            return SuggestedWordInfo(
                sb.toString(),
                _info.prevWordsContext,
                _info.score,
                _info.kindAndFlags,
                _info.sourceDictionary,
                _info.frequency,
                _info.indexOfTouchPointOfSecondWord
            )
        }
    }
}
