/*
 * Bundles the editor, the emoji sources, analytics and a last-composed-word supplier for one
 * session, plus a mutable current word that starts empty.
 */
package app.vibes3

import com.qualeren.keyboard.inputmethod.latin.LastComposedWord

import app.analytics2.EventTracker
import app.keyboard.factory.Editor
import app.vibes4.EmojiBank
import app.vibes4.EmojiRepository

internal class KeyboardSession(
  val editor: Editor,
  val emojiBank: EmojiBank,
  val emojiRepository: EmojiRepository,
  val lastComposedWordProvider: () -> LastComposedWord,
  val analytics: EventTracker
) {
  var currentWord: String = ""
}
