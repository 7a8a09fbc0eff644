/*
 * Turns a range of suggested words into a keyboard of MoreSuggestionKey keys laid out by
 * MoreSuggestionsParam. The caller sets suggestedWords and the index range on the Builder, then
 * calls buildKeyboard. buildKeyboard adds each key to the shared params and wraps them together
 * with the words.
 */
package com.qualeren.keyboard.inputmethod.latin.suggestions

import android.content.Context
import com.qualeren.keyboard.inputmethod.keyboard.Keyboard
import com.qualeren.keyboard.inputmethod.keyboard.internal.KeyboardBuilder
import com.qualeren.keyboard.inputmethod.latin.SuggestedWords

class MoreSuggestions
    internal constructor(params: MoreSuggestionsParam, val suggestedWords: SuggestedWords) :
    Keyboard(params)
{
    internal class Builder(context: Context, val suggestionsView: MoreSuggestionsView?) :
        KeyboardBuilder<MoreSuggestionsParam>(context, MoreSuggestionsParam())
    {
        lateinit var suggestedWords: SuggestedWords
        // Start index inclusive.
        var startIndex : Int = 0
        // End index exclusive.
        var endIndex : Int = 0

        /**
         * suggestedWords must be set first, or the lateinit read throws; each index must also fit
         * the params' row tables.
         */
        fun buildKeyboard(): MoreSuggestions
        {
            for (index in startIndex until endIndex)
            {
                // When auto-correcting, the slot at index 1 shows the word at index 0.
                val label = if (suggestedWords.mWillAutoCorrect && index == 1) suggestedWords.getWord(0) else suggestedWords.getWord(index)

                val moreSuggestionKey = MoreSuggestionKey(label, index, this.mParams)
                val params = mParams

                // Bottom-row keys reach down through the bottom padding, so touches just below the
                // grid still hit them.
                if (params.mRowNumbers[index] == 0) moreSuggestionKey.hitBox.bottom = params.mOccupiedHeight + params.mBottomPadding

                if (params.mRowNumbers[index] == params.mNumRows - 1) moreSuggestionKey.hitBox.top = params.mTopPadding

                val roundUp = params.mNumColumnsInRow[params.mRowNumbers[index]]
                // Edge columns stretch their hit boxes outward: with 3 columns, column 0 reaches
                // the left padding and column 2 reaches the right edge minus the padding.
                if (params.getColumnNumber(index) == 0) moreSuggestionKey.hitBox.left = params.mLeftPadding
                if (params.getColumnNumber(index) == roundUp - 1) moreSuggestionKey.hitBox.right = params.mOccupiedWidth - params.mRightPadding

                mParams.onAddKey(moreSuggestionKey)
            }
            return MoreSuggestions(mParams, suggestedWords)
        }
    }

    companion object
}
