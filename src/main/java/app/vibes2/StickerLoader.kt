/*
 * Builds the stickers button from the sticker session delegate. The factory must be a
 * VibesComponentImpl, or the cast fails.
 */
package app.vibes2

import app.vibes3.KeyboardPresenterFactory
import app.vibes3.VibesComponentImpl
import com.qualeren.keyboard.framework.vibes.internal.vibes.stickers.StickersButton

class StickerLoader(val source: KeyboardPresenterFactory) : () -> StickersButton {
  override fun invoke(): StickersButton =
    ff.b_2.a((source as VibesComponentImpl).stickerSessionDelegate).get()
}
