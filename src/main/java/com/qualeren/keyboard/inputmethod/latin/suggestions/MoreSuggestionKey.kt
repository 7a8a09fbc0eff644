/*
 * Builds one grid key for a suggestion: width is the occupied width split by its row's column
 * count, x is column times width, and row 0 lies lowest.
 */
package com.qualeren.keyboard.inputmethod.latin.suggestions

import com.qualeren.keyboard.inputmethod.keyboard.Key

class MoreSuggestionKey constructor(label: String, index: Int, params: MoreSuggestionsParam) : Key(
    label, "undefined", -4,
    label, 0,
    1, /* keyXPos */ params.getColumnNumber(index) * (params.mOccupiedWidth / params.mNumColumnsInRow[params.mRowNumbers[index]]),
    /* keyYPos */ params.mTopPadding + (params.mNumRows - 1 - params.mRowNumbers[index]) * params.mDefaultRowHeight,
    /* keyWidth */ params.mOccupiedWidth / params.mNumColumnsInRow[params.mRowNumbers[index]],
    params.mDefaultRowHeight, params.mHorizontalGap, params.mVerticalGap
)
{
    /**
     * Word-list position, read on release to fetch the chosen word.
     */
    val suggestionIndex = index
}
