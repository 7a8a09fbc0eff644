/*
 * Caps an EditText at 1000 characters. When a change makes the text longer, it keeps the first
 * 1000 characters. It then picks a cursor position from the edit's start and count and the
 * position held in the shared SelectionState, stores that position back into SelectionState and
 * applies it.
 */
package text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import selection.SelectionState

class MaxLengthWatcher(
    private val editText: EditText,
    private val selectionState: SelectionState
) :
    TextWatcher {
    private val maxLength = 1000

    override fun beforeTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        val string = text?.toString() ?: ""
        if (string.length > maxLength) {
            val trimmed = string.substring(0, maxLength)
            // setText runs the watchers again with exactly 1000 characters, which passes the
            // length check, so the trim doesn't repeat.
            editText.setText(trimmed)
            // Evaluated after setText, which may have updated the saved position.
            val pastedAfterStart = start > 0 && count > 2
            // The range ends at maxLength + 1, so the savedPosition - 1 chosen below is at most
            // 1000, the trimmed length.
            val resetCursorPosition =
                selectionState.position in 1..maxLength + 1
            val beforeIsAvailable = start > 0
            // Example: pasting 5 characters at start 10 gives position 10. A one-character edit at
            // start 0 with a saved position of 0 falls through to 0.
            selectionState.position = when {
                pastedAfterStart -> {
                    start
                }
                resetCursorPosition -> {
                    val savedPosition = selectionState.position
                    savedPosition - 1
                }
                beforeIsAvailable -> {
                    start - 1
                }
                else -> 0
            }

            val position = selectionState.position
            editText.setSelection(position)
        }
    }

    override fun afterTextChanged(text: Editable?) {}
}
