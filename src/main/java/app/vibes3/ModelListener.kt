/*
 * Callback through which a model hands a VibeView to its listener.
 */
package app.vibes3

import app.vibes.VibeView

interface ModelListener {
  fun accept(numerator: VibeView)
}
