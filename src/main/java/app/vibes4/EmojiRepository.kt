/*
 * Declares the emoji data contract: readiness, categories, emojis per locale and category, recents
 * and search results, each returned as p_2, plus addRecentEmoji. An Emoji points to its Category
 * through categoryId.
 */
package app.vibes4

import hf.a_2
import hf.p_2
import java.util.Locale

interface EmojiRepository {

    data class Category(
        val id: String,
        val iconId: Int
    )

    data class Emoji(
        val label: String,
        val categoryId: String
    )

    fun observeReady(): p_2<Boolean>

    fun observeCategories(): p_2<List<Category>>

    fun observeEmojisByLocale(
        locales: List<Locale>,
        categoryId: String
    ): p_2<List<Emoji>>

    fun observeRecents(): p_2<List<Emoji>>

    fun addRecentEmoji(
        emoji: Emoji
    ): a_2

    fun searchEmojis(
        searchQuery: String
    ): p_2<List<Emoji>>
}
