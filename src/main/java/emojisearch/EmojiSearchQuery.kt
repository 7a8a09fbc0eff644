package emojisearch

import app.vibes4.EmojiRepository
import app.vibes4.EmojiSearchDatabaseLoader
import java.util.concurrent.Callable

/**
 * Emoji whose keyword starts with [query] in the search database of [localeTag], tagged with the
 * locale; empty when that database is not open.
 */
class EmojiSearchQuery(private val loader: EmojiSearchDatabaseLoader,
                       private val localeTag: String,
                       private val query: String) : Callable<List<EmojiRepository.Emoji>> {

    override fun call(): List<EmojiRepository.Emoji> {
        val database = loader.openDatabases[localeTag] ?: return emptyList()
        return database.rawQuery("SELECT DISTINCT emoji FROM emojis WHERE keyword LIKE ?",
                                 arrayOf("$query%")).use { cursor ->
            val emojis = ArrayList<EmojiRepository.Emoji>(cursor.count)
            while (cursor.moveToNext()) {
                emojis.add(EmojiRepository.Emoji(cursor.getString(0), localeTag))
            }
            emojis
        }
    }
}
