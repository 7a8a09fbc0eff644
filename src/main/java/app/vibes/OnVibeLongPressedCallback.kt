/*
 * Passes a long-pressed VibeView on to the model listener's accept.
 */
package app.vibes

import app.vibes3.ModelListener

class OnVibeLongPressedCallback(private val listener: ModelListener) : (VibeView) -> Unit {
  override fun invoke(gif: VibeView) {
    listener.accept(gif)
  }
}
