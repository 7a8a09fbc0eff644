/*
 * Supplies emoji data from three sources: string-array resources for the fixed categories,
 * per-locale search databases reached through the search source, and recent emojis kept through
 * the VibesDao. searchEmojis reads its resources at once and wraps the finished list with
 * Single2.just. The other reads hand their work to Single2.fromCallable, and the write hands its
 * work to Completable.fromAction.
 */
package app.vibes4

import android.content.Context
import app.emoji.recent.RecentEmoji
import dao.VibesDao
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.keyboard.inputmethod.keyboard.internal.CodesArrayParser
import emojisearch.EmojiSearchQuery
import functions.Identity
import reactive.Completable
import hf.Single2
import reactive.completable.ResultMapper
import reactive.single.CombinedSearches
import reactive.single.SearchResults
import reactive.single.ZippedSearches
import java.util.Locale
import java.util.concurrent.Callable

class EmojiVibesRepository(private val context: Context,
                           private val settings: VibesDao,
                           private val searchDatabase: EmojiSearchSource) :
    EmojiRepository {

    override fun searchEmojis(categoryId: String): Single2<List<EmojiRepository.Emoji>> {
        // The category id is also the name of a string-array resource, for example
        // "mocha_vibes_emoji_eight_flags". When no array has that name, getIdentifier returns 0
        // and getStringArray throws Resources.NotFoundException.
        return context.resources.getStringArray(
            context.resources.getIdentifier(categoryId, "array", context.packageName))
            .map { string: String ->
                var emoji = string
                // If expand2 throws NumberFormatException for an entry, that entry is kept as its
                // raw string, so one bad entry does not drop the whole category.
                try {
                    emoji = CodesArrayParser.expand2(string)
                } catch (ignored: NumberFormatException) {
                }
                EmojiRepository.Emoji(emoji, categoryId)
            }.run { Single2.just(this) }
    }

    override fun observeEmojisByLocale(locales: List<Locale>,
                                       query: String): Single2<List<EmojiRepository.Emoji>> {
        // searchDatabase must be an EmojiSearchDatabaseLoader here; any other EmojiSearchSource
        // makes this cast throw ClassCastException.
        val loader = searchDatabase as EmojiSearchDatabaseLoader
        // One query is built per locale from its BCP 47 tag: Locale.US gives "en-US". The
        // ResultMapper opens the same tags through openDatabase, which looks for an "en-US.db"
        // asset and returns without opening anything if that asset is absent.
        return locales.map { loc ->
            loc.toLanguageTag()!!
        }.map { localeTag ->
            Single2.fromCallable(EmojiSearchQuery(loader, localeTag, query))
        }.run { ZippedSearches(this) }
            .let { CombinedSearches(it, ResultMapper { emitter ->
                locales.forEach { loader.openDatabase(it.toLanguageTag()) }
                emitter.onComplete()
            }) }
            .let { SearchResults(it, Identity.INSTANCE) }
    }

    override fun observeReady(): Single2<Boolean> = Single2.fromCallable(Callable { true })

    override fun observeCategories(): Single2<List<EmojiRepository.Category>> =
        Single2.just(categories)

    override fun observeRecents(): Single2<List<EmojiRepository.Emoji>> {
        return Single2.fromCallable {
            // Each stored recent becomes an Emoji in the fixed "mocha_vibes_recents" category, and
            // only its id is kept.
            settings.get()
                .map { emoji -> EmojiRepository.Emoji(emoji.id, "mocha_vibes_recents") }
        }
    }

    override fun addRecentEmoji(emoji: EmojiRepository.Emoji): Completable {
        // The label fills both of the first two RecentEmoji fields, and the current time in
        // milliseconds is stored with it.
        return Completable.fromAction { settings.insert(RecentEmoji(emoji.label, emoji.label, System.currentTimeMillis())) }
    }

    companion object {
        /**
         * Nine fixed categories, each pairing a string with a category drawable.
         */
        val categories = listOf(
            EmojiRepository.Category("mocha_vibes_emoji_eight_smiley_people",
                                      R.drawable.mocha_vibes_emoji_category_people),
            EmojiRepository.Category("mocha_vibes_emoji_eight_animals_nature",
                                      R.drawable.mocha_vibes_emoji_category_nature),
            EmojiRepository.Category("mocha_vibes_emoji_eight_food_drink",
                                      R.drawable.mocha_vibes_emoji_category_food),
            EmojiRepository.Category("mocha_vibes_emoji_eight_travel_places",
                                      R.drawable.mocha_vibes_emoji_category_places),
            EmojiRepository.Category("mocha_vibes_emoji_eight_activity",
                                      R.drawable.mocha_vibes_emoji_category_activity),
            EmojiRepository.Category("mocha_vibes_emoji_eight_objects",
                                      R.drawable.mocha_vibes_emoji_category_objects),
            EmojiRepository.Category("mocha_vibes_emoji_eight_symbols",
                                      R.drawable.mocha_vibes_emoji_category_symbols),
            EmojiRepository.Category("mocha_vibes_emoji_eight_flags",
                                      R.drawable.mocha_vibes_emoji_category_flags),
            EmojiRepository.Category("mocha_vibes_emoji_emoticons",
                                      R.drawable.mocha_vibes_emoji_category_emoticons)
        )
    }
}
