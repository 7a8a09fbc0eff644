/*
 * View contract for a toolbar controller that shows items of type V, a popup, an empty state or an
 * error.
 */
package app.vibes3

import app.keyboard.factory.ToolbarController
import listitem.ObservableItem

interface KeyboardView2<V> : ToolbarController {
  fun setEnabled(enabled: Boolean)
  fun clear()
  fun reset()
  fun refresh()
  fun showError()
  fun dismiss()
  fun onExpanded()
  fun showPopup(item: ObservableItem)
  fun showEmpty()
  fun setItems(items: V)
}
