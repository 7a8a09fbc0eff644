package com.jalbedor.garmeria.presentation.chat

import android.view.ViewTreeObserver
import android.widget.EditText
import kotlin.jvm.internal.Ref

// Global-layout listener of the chat input: when the input grows past one line or shrinks back,
// the list is scrolled back to the position stored before the edit.
class ObserveRecentSearchesBlock(
    private val multiLine: Ref.BooleanRef,
    private val inputField: EditText,
    private val onHeightChanged: () -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val isMultiLine = inputField.lineCount > 1
        if (isMultiLine != multiLine.element) {
            multiLine.element = isMultiLine
            onHeightChanged()
        }
    }
}
