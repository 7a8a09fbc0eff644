/*
 * Calls the callback once before each text change. The other two watcher hooks do nothing.
 */
package chat.viewmodel

import android.text.Editable
import android.text.TextWatcher

class TextChangeWatcher(private val callback: () -> Unit) : TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = callback()

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

  override fun afterTextChanged(s: Editable?) = Unit
}
