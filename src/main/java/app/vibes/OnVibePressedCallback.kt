package app.vibes

import app.vibes3.KeyboardView2

/**
 * Function wrapper so the adapter can forward taps to presenter.setItems.
 */
class OnVibePressedCallback(private val presenter: KeyboardView2<VibeView>) : (VibeView) -> Unit {
  override fun invoke(vibe: VibeView) {
    presenter.setItems(vibe)
  }
}
