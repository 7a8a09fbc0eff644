/*
 * Keeps the emoji view that is currently chosen and types its label into the editor; currentVibe
 * must be set before sendEmoji is called.
 */
package app.vibes4

import app.analytics2.EventTracker
import app.keyboard.factory.Editor

class VibesController(
    private val editor: Editor,
    val repo: EmojiRepository,
    private val keyboardAnalytics: EventTracker,
) {
    var currentVibe: EmojiView? = null

    /**
     * Types the current emoji into the editor.
     */
    fun sendEmoji() {
        editor.appendText(currentVibe!!.label)
    }
}
