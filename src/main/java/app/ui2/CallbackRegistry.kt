/*
 * Holds the last callback passed to whenReady; passing null clears it.
 */
package app.ui2

import ime.ReadyCallbacks

object CallbackRegistry : ReadyCallbacks {
  var callback: (() -> Unit)? = null

  override fun whenReady(callback: (() -> Unit)?) {
    this.callback = callback
  }
}
