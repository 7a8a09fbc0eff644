package app.vibes

import app.vibes3.KeyboardView2

/**
 * Adapts presenter.reset to the no-arg callback that ExpandableRecyclerView.init takes.
 */
class OnShrunkCallback(private val presenter: KeyboardView2<VibeView>) : () -> Unit {
  override fun invoke() {
    presenter.reset()
  }
}
