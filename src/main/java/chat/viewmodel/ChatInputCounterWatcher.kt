/*
 * Keeps the chat input's character counter in the screen's UI state in step with the text field,
 * rewriting it after every edit.
 */
package chat.viewmodel

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.flow.update

class ChatInputCounterWatcher(val presenter: GarmeRiaScreen, val inputField: EditText) : TextWatcher {
   override fun afterTextChanged(editable: Editable) {
      val viewModel = this.presenter.viewModel
      val text = this.inputField.text?.toString().orEmpty()
      viewModel.uiState.update {
         // The counter shows only for non-empty text; 12 characters read "12 / 1000".
         it.copy(showCounter = text.length > 0, counter = "%d / %d".format(text.length, 1000))
      }
   }

   override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
   }

   override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
   }
}
