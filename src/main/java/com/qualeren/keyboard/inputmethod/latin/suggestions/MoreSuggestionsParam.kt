package com.qualeren.keyboard.inputmethod.latin.suggestions

import com.qualeren.keyboard.inputmethod.keyboard.internal.KeyboardParams

/**
 * The grid of a more-suggestions panel: the row and column of each suggestion index (row 0 is the
 * bottom row) and the number of suggestions in each row.
 */
class MoreSuggestionsParam : KeyboardParams() {
    var mNumRows = 0
    var mRowNumbers = IntArray(0)
    var mNumColumnsInRow = IntArray(0)
    private var mColumnNumbers = IntArray(0)

    /**
     * Lays the suggestions from [from] (inclusive) to [to] (exclusive) out in rows of at most
     * [columns] keys across [width], the first row at the bottom.
     */
    fun layout(from: Int, to: Int, columns: Int, width: Int, rowHeight: Int) {
        val count = to - from
        mNumRows = (count + columns - 1) / columns
        mRowNumbers = IntArray(to) { if (it < from) -1 else (it - from) / columns }
        mColumnNumbers = IntArray(to) { if (it < from) -1 else (it - from) % columns }
        mNumColumnsInRow = IntArray(mNumRows) { minOf(columns, count - it * columns) }
        mOccupiedWidth = width
        mDefaultRowHeight = rowHeight
        mOccupiedHeight = mTopPadding + mNumRows * rowHeight
    }

    fun getColumnNumber(index: Int): Int = mColumnNumbers[index]
}
