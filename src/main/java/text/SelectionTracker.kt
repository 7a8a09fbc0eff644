/*
 * Records the EditText's cursor position into the shared SelectionState just before each text
 * change, so other watchers can read where the cursor stood before the edit.
 */
package text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import selection.SelectionState

class SelectionTracker(
        private val state: SelectionState,
        private val editText: EditText
) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        state.position = editText.selectionStart
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(text: Editable?) {}
}
