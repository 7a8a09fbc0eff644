/*
 * Tap callback that passes the tapped emoji to the presenter's setItems.
 */
package app.vibes4

import app.vibes3.KeyboardView2

class VibeTapFunction(private val presenter: KeyboardView2<EmojiView>) : (EmojiView) -> Unit {
    override fun invoke(emoji: EmojiView) {
        presenter.setItems(emoji)
    }
}
