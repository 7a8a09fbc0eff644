package app.ui2

import app.ui.Resettable
import ime.ReadyCallbacks

class ItemsFilter : Resettable {
  /**
   * Adds CallbackRegistry to the existing value rather than replacing what is already there.
   */
  override fun resetItems() {
    val items = ReadyCallbacks.defaults.items
    // Registers the shared callback holder with the ready callbacks
    items.value = items.value + CallbackRegistry
  }
}
