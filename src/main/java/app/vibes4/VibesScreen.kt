/*
 * Presents the emoji keyboard screen. Sections come from the repository's categories, with Recent
 * placed first. Choosing a section loads that section's emojis, maps them to EmojiView, keeps them
 * and shows them on the current screen. Errors from that load go to the error presenter. Selecting
 * an emoji passes it to the VibesController for sending and adds it to the recents. The portrait
 * or landscape screen is chosen when the screen is created, and release logs a screen-shown
 * analytics event.
 */
package app.vibes4

import android.content.Context
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsSink
import app.keyboard.factory.Editor
import app.keyboard.factory.LifecycleOwner
import app.keyboard.factory.Navigator
import app.keyboard.factory.Toolbar2
import app.keyboard.factory.ViewsHandler
import listitem.CategoryItem
import listitem.ObservableItem
import listitem.RecentSection
import app.search.SearchDrawableProvider
import app.ui.DualProvider
import app.ui.InputMethodUtils
import app.vibes3.PresenterAttachable
import app.vibes4.EmojiRepository.Emoji
import com.calsara.keemojikeyboard.keyboard.R
import errors.ErrorPresenter
import reactive.Completable
import hf.p_2 as Single
import pf.f_2 as ConsumerSingleObserver
import java.util.Locale
import javax.inject.Provider
import vibes.AbstractRecyclerScreen
import vibes.AbstractVibesLandScreen
import vibes.BaseVibesSearchPresenter
import vibes.VibesScreenController

class VibesScreen(
    context: Context,
    toolbar: Toolbar2,
    editor: Editor,
    lifecycleOwner: LifecycleOwner,
    schedulers: DualProvider,
    navigator: Navigator,
    errorPresenter: ErrorPresenter,
    viewsHandler: ViewsHandler,
    button: EmojiTab,
    styles: SearchDrawableProvider,

    private val emojiRepo: EmojiRepository,
    private val portraitViewProvider: Provider<AbstractRecyclerScreen<EmojiView>>,
    private val landscapeViewProvider: Provider<AbstractVibesLandScreen<EmojiView>>,
    private val sendEmoji: VibesController,
    private val analytics: AnalyticsSink
) : BaseVibesSearchPresenter<Emoji, EmojiView>(
    context,
    toolbar,
    editor,
    lifecycleOwner,
    schedulers,
    navigator,
    errorPresenter,
    viewsHandler,
    button,
    styles
) {
    override fun loadSections(): Single<List<ObservableItem>> {
        return emojiRepo.observeCategories().j(emojiRepo.observeReady(), ::addVersion)
    }

    override fun createScreen(): VibesScreenController<EmojiView> {
        // Orientation is read at each creation: a portrait screen is stored in inlineScreen, a
        // landscape one in fallbackScreen, and either must implement VibesScreenController.
        @Suppress("UNCHECKED_CAST")
        return if (InputMethodUtils.isPortrait(context)) {
            portraitViewProvider.get().also { inlineScreen = it }
        } else {
            landscapeViewProvider.get().also { fallbackScreen = it }
        } as VibesScreenController<EmojiView>
    }

    override fun mapResults(vibes: List<Emoji>): List<EmojiView> {
        // Only the label is kept; the rest of the Emoji is dropped.
        return vibes.map { EmojiView(it.label) }
    }

    override fun selectItem(vibeView: EmojiView): hf.a_2 {
        // sendEmoji() takes no argument, so the chosen emoji is handed over through currentVibe
        // before it runs.
        sendEmoji.currentVibe = vibeView
        return qf.a_2(Completable.fromAction { sendEmoji.sendEmoji() },
            sendEmoji.repo.addRecentEmoji(Emoji(vibeView.label, "recent")))
    }

    override fun selectSection(section: ObservableItem, index: Int?, passive: Boolean) {
        super.selectSection(section, index, passive)
        // A category section searches by its category id, Recent reads the stored recents, and any
        // other section type throws IllegalArgumentException.
        val results = when (section) {
            is CategoryItem -> emojiRepo.searchEmojis(section.category.id)
            is RecentSection -> emojiRepo.observeRecents()
            else -> throw IllegalArgumentException()
        }
        val scheduled = results
            .i(schedulers.first)
            .f(schedulers.second)
        // On success the loaded emojis replace the shown ones; on failure the error is passed to
        // the error presenter.
        val observer = ConsumerSingleObserver<List<Emoji>>(
            { vibes -> showSection(section, vibes) },
            { error -> errorPresenter.showError(error) }
        )
        scheduled.subscribe(observer)
        compositeDisposable.c(observer)
        sectionsDisposable = observer
    }

    override fun searchBarHeight(): Int {
        return R.string.mocha_vibes_emoji_search_empty
    }

    /**
     * The screen is enabled according to the repository's ready signal.
     */
    override fun observeEnabled(): Single<Boolean> {
        return emojiRepo.observeReady()
    }

    override fun getAnalytics(): AnalyticsScreen {
        return AnalyticsScreen.KEYBOARD_EMOJI
    }

    override fun release() {
        super.release()
        val screen = AnalyticsScreen.KEYBOARD_EMOJI
        val event = AnalyticsEvent("ui_screen_shown")
        event.putString("name", screen.screenName)
        // The type field is added only when screenType is not null.
        screen.screenType?.let { event.putString("type", it) }
        analytics.onEvent(event)
    }

    /**
     * Search matches the text against English and the editor's current locale, in that order.
     */
    override fun searchResults(text: CharSequence): Single<List<Emoji>> {
        return emojiRepo.observeEmojisByLocale(
            listOf(Locale.ENGLISH, editor.getLocale()),
            text.toString()
        )
    }

    override fun bindScreen(view: VibesScreenController<EmojiView>) {
        (view as PresenterAttachable).attachView(this)
    }

    override fun prepare() {
        // The editor is made visible before the base preparation runs.
        editor.setVisible(true)
        super.prepare()
    }

    /**
     * Keeps the loaded emojis for a rebuilt screen and shows them on the current one.
     */
    private fun showSection(section: ObservableItem, items: List<Emoji>) {
        vibes = mapResults(items).also { getCurrentScreen()?.showVibes(it) }
    }

    /**
     * Sections: Recent first, then one per category in the repository's order.
     */
    private fun addVersion(categories: List<EmojiRepository.Category>, ready: Boolean): List<ObservableItem> {
        // The ready flag is not used: categories [A, B] become [Recent, A, B].
        return listOf<ObservableItem>(RecentSection()) + categories.map(::CategoryItem)
    }

    /**
     * A drag or touch on the emoji list while searching in portrait leaves the search state.
     */
    override fun showError() {
        refresh()
    }
}
