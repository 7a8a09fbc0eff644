/*
 * Adapts the presenter's onExpanded to a no-argument callback.
 */
package app.vibes

import app.vibes3.KeyboardView2

class OnExpandedCallback(private val presenter: KeyboardView2<VibeView>) : () -> Unit {
  override fun invoke() {
    presenter.onExpanded()
  }
}
