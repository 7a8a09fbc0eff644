/*
 * Returns a GifsButton from the factory's gifs session delegate. The factory must be a
 * VibesComponentImpl.
 */
package app.vibes2

import app.vibes3.KeyboardPresenterFactory
import app.vibes3.VibesComponentImpl
import vibes.gifs.GifsButton

class ThemeLoader(val source: KeyboardPresenterFactory) : () -> GifsButton {
  override fun invoke(): GifsButton = ff.b_2.a((source as VibesComponentImpl).gifsSessionDelegate).get()
}
