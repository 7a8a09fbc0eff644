package app.vibes4

import app.analytics2.EventTracker
import app.keyboard.factory.Editor

class VibesController(
    private val editor: Editor,
    private val repo: EmojiRepository,
    private val keyboardAnalytics: EventTracker,
) {
    /**
     * Null until a vibe is set.
     */
    var currentVibe: EmojiView? = null

}
