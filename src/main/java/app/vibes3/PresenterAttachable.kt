package app.vibes3

import app.vibes4.EmojiView

/**
 * Lets a presenter attach itself to a keyboard view of emoji views.
 */
interface PresenterAttachable {
  fun attachView(view: KeyboardView2<EmojiView>)
}
