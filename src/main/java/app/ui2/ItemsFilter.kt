package app.ui2

import app.ui.Initializer
import ime.ReadyCallbacks

class ItemsFilter : Initializer {
  /**
   * Adds CallbackRegistry to the existing value rather than replacing what is already there.
   */
  override fun initialize() {
    val items = ReadyCallbacks.defaults.items
    // Registers the shared callback holder with the ready callbacks
    items.value = items.value + CallbackRegistry
  }
}
