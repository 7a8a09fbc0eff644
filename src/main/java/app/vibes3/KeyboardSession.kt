package app.vibes3

import com.qualeren.keyboard.inputmethod.latin.LastComposedWord

import app.analytics2.EventTracker
import app.keyboard.factory.Editor
import app.vibes4.EmojiBank
import app.vibes4.EmojiRepository

class KeyboardSession(
  val editor: Editor,
  val preferences: EmojiBank,
  val dataSource: EmojiRepository,
  val lastComposedWord: () -> LastComposedWord,
  val keyboardAnalytics: EventTracker
) {
  /**
   * Starts empty and is mutable, but this class never changes it itself.
   */
  var currentText: String = ""
}
