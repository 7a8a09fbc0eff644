/*
 * Contract for a presenter that is bound to a vibe view and receives events, a listener, state and
 * an active flag.
 */
package app.vibes3

import app.vibes.VibeView
import app.vibes.VibeViewTypeParams

interface KeyboardPresenter {
  fun bindView(view: KeyboardView2<VibeView>)
  fun handleEvent(event: VibeView)
  fun setListener(listener: ModelListener)
  fun setState(state: VibeViewTypeParams)
  fun setActive(value: Boolean)
}
