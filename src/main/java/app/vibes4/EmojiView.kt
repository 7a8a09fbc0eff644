/*
 * Data class holding one emoji's display string, compared by label.
 */
package app.vibes4

data class EmojiView(val label: String)
