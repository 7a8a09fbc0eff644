/*
 * Drives a keyboard screen that browses, searches and shares vibes of the one type a subclass
 * names. release() must run first: it resolves the editor's capability, which mapResults and
 * selectItem read, and may hook a refresh signal that reloads sections. selectSection fetches a
 * section's vibes from the SDK, keeps only those with a usable creative, shows them on the current
 * screen and records the current analytics screen. accept, setItems and getAnalytics then use that
 * recorded screen for preview and tap events.
 */
package app.vibes

import android.content.ClipDescription
import android.content.Context
import android.view.inputmethod.EditorInfo

import app.vibe.VibeCapability
import app.vibe.VibeCapabilityFactory
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.search.internal.viewholder.suspendSingle
import app.ui.DualProvider
import app.ui.Log2
import app.ui.InputMethodUtils
import errors.ErrorPresenter
import javax.inject.Provider
import app.keyboard.factory.Editor
import app.keyboard.factory.LifecycleOwner
import app.keyboard.factory.Navigator
import app.keyboard.factory.Toolbar2
import app.keyboard.factory.ViewsHandler
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.GlobalScope
import app.vibes3.KeyboardPresenter
import app.vibes3.ModelListener
import app.vibes2.VibeRepository
import vibes.AbstractRecyclerScreen
import vibes.AbstractVibesLandScreen
import vibes.BaseVibesSearchPresenter
import vibes.VibesScreenController
import sections.LabeledSection
import listitem.ObservableItem
import listitem.NamedItem
import listitem.PackItem
import listitem.RecentSection
import sections.SearchItem
import app.search.SearchDrawableProvider
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsSink

abstract class VibesScreenPresenter constructor(
    context: Context,
    toolbar: Toolbar2,
    editor: Editor,
    lifecycleOwner: LifecycleOwner,
    schedulers: DualProvider,
    navigator: Navigator,
    errorPresenter: ErrorPresenter,
    viewsHandler: ViewsHandler,
    vibesButton: BaseVibesController,
    styles: SearchDrawableProvider,
    private val vibesRepo: VibeRepository,
    private val vibesCapabilityResolver: VibeCapabilityFactory,
    private val sendVibe: VibeSharer,
    private val portraitVibesViewProvider: Provider<AbstractRecyclerScreen<VibeView>>,
    private val landscapeVibesViewProvider: Provider<AbstractVibesLandScreen<VibeView>>,
    private val analytics: AnalyticsSink,
) : BaseVibesSearchPresenter<Vibe, VibeView>(
    context,
    toolbar,
    editor,
    lifecycleOwner,
    schedulers,
    navigator,
    errorPresenter,
    viewsHandler,
    vibesButton,
    styles,
), ModelListener {

    /**
     * Assigned only in release() when the editor yields a capability; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vibeCapability: VibeCapability

    /**
     * Keys every SDK query here and picks the analytics pack screen in selectSection.
     */
    abstract fun getVibeType(): Vibe.Type

    abstract fun getStyles(): VibeViewTypeParams

    /**
     * Orientation is checked per call, so portrait stores the screen in inlineScreen and landscape
     * stores it in fallbackScreen.
     */
    final override fun createScreen(): VibesScreenController<VibeView> {
        if (InputMethodUtils.isPortrait(context)) {
            return portraitVibesViewProvider.get().also {
                inlineScreen = it
            }
        } else {
            return landscapeVibesViewProvider.get().also {
                fallbackScreen = it
            }
        }
    }

    override fun mapResults(vibes: List<Vibe>): List<VibeView> {
        // The index is the vibe's position in the input list and is not renumbered, so for [a, b,
        // c] with b dropped the views carry indices 0 and 2.
        return vibes.mapIndexedNotNull { index, result ->
            val capability = vibeCapability
            val creatives = result.creatives
            // A creative the editor accepts directly is preferred; only when none matches does it
            // fall back to intent-shareable types, and a vibe with neither is dropped.
            val creative = capability.pickLargestCreative(capability.editorMimeTypes, creatives)
                ?: capability.pickLargestCreative(capability.intentMimeTypes, creatives)
            when (creative) {
                null -> null
                else -> VibeView(
                    thumbnailUrl = result.thumbnail,
                    widthHeightRatio = creative.width.toFloat() / creative.height,
                    vibe = result,
                    format = creative,
                    index = index,
                    previewFormat = creative,
                )
            }
        }
    }

    abstract suspend fun loadRecentPacks(): List<Pack>

    final override fun selectItem(vibeView: VibeView): hf.a_2 {
        // Must be set first, because the format read below comes back out of sendVibe.vibe.
        sendVibe.vibe = vibeView
        val vibeType = getVibeType()
        val capability = vibeCapability
        val downloader = sendVibe.downloadVibe
        val format = sendVibe.vibe.format
        // Fetch the chosen format, share the result, then finish with a coroutine step.
        val download = hf.p_2.c { downloader.download(format) }
        val share = tf.f_2(download) { uri ->
            io.reactivex.rxjava3.core.Completable.fromAction {
                sendVibe.shareVibe(capability.editorMimeTypes.any { ClipDescription.compareMimeTypes(format.type, it) }, uri, format)
            }
        }
        val afterShare = hf.a_2.c(ca.o(GlobalScope, EmptyCoroutineContext) { SendVibe(vibeView)() })
        return qf.a_2(share, afterShare)
    }

    private var currentScreen: AnalyticsScreen? = null

    final override fun selectSection(section: ObservableItem, index: Int?, params: Boolean) {
        super.selectSection(section, index, params)
        val vibeType = getVibeType()
        // The pack screen comes from the vibe type alone; the section only adds the tab.
        var screen: AnalyticsScreen = when (vibeType) {
            Vibe.Type.STICKER -> AnalyticsScreen.STICKER_PACK
            Vibe.Type.GIF -> AnalyticsScreen.GIF_PACK
            Vibe.Type.WALLPAPER -> AnalyticsScreen.WALLPAPER_PACK
        }

        // Only labeled and recent sections produce a tab; any other section throws before any
        // analytics or loading happens.
        val tab = when (section) {
            is LabeledSection -> section.title
            is RecentSection -> "recent"
            else -> throw IllegalArgumentException()
        }

        screen = AnalyticsScreen(screen.screenName, tab)

        // A tab tap is logged against the screen that was current before this selection, and only
        // once a screen has been recorded.
        if (params) {
            val previous = currentScreen
            if (previous != null) {
                analytics.onEvent(
                    AnalyticsEvent.buttonTapped(
                        buttonName = tab,
                        screen = previous,
                        order = index,
                    ),
                )
            }
        }
        // The shown event fires only when the screen differs from the recorded one, so reselecting
        // the same tab logs nothing new.
        if (currentScreen != screen) {
            val event = AnalyticsEvent("ui_screen_shown")
            event.putString("name", screen.screenName)
            screen.screenType?.let { event.putString("type", it) }
            analytics.onEvent(event)
        }
        currentScreen = screen

        val vibesSingle = suspendSingle {
            // Pack, recent and search sections each map to their own SDK call; any other type
            // fails the single with IllegalArgumentException.
            when (section) {
                is PackItem -> MochaSdk.Vibes().getVibes(getVibeType(), section.pack.id)
                is RecentSection -> MochaSdk.Vibes().getRecentVibes(getVibeType())
                is SearchItem -> MochaSdk.Search().searchVibes(getVibeType(), section.query)
                else -> throw IllegalArgumentException()
            }
        }
        // On success the mapped views are stored in vibes and also pushed to the current screen; a
        // failure goes to the error presenter.
        val observer = pf.f_2<List<Vibe>>(
            { vibes -> this.vibes = mapResults(vibes).also { getCurrentScreen()?.showVibes(it) } },
            { error -> errorPresenter.showError(error) },
        )
        vibesSingle.i(schedulers.first).f(schedulers.second).a(observer)
        // The observer is registered for bulk disposal and also kept as sectionsDisposable.
        compositeDisposable.c(observer)
        sectionsDisposable = observer
    }

    final override fun bindScreen(view: VibesScreenController<VibeView>) {
        (view as KeyboardPresenter).apply {
            setState(getStyles())
            bindView(this@VibesScreenPresenter)
            setListener(this@VibesScreenPresenter)
        }
    }

    override fun release() {
        super.release()
        val info: EditorInfo = editor.getEditorInfo()
        // The capability comes from the live EditorInfo, so it reflects the field the keyboard is
        // currently attached to.
        val capability = vibesCapabilityResolver.createCapability(info)
        if (capability != null) {
            vibeCapability = capability
            val refreshSignal = getRefreshSignal()
            if (refreshSignal != null) {
                // Each refresh emission reloads the sections, and failures go to Log2.report.
                val observer = pf.i_2<Unit>({ subscribeSections() }, Log2::report, nf.a_2.c)
                refreshSignal.k(schedulers.first).n(schedulers.second).f(observer)
                compositeDisposable.c(observer)
            }
            return
        }
        // Without a capability the screen cannot pick creatives, so an error is shown and
        // navigation is cleared.
        errorPresenter.showError(Error("VibeCapability cannot be null"))
        navigator.clear()
    }

    final override fun accept(vibeView: VibeView) {
        (getCurrentScreen() as? KeyboardPresenter)?.handleEvent(vibeView)

        // Only sticker and gif pack screens log a full-screen preview, with type
        // "screenType:analyticsID", for example "Cats:42"; wallpaper screens log nothing.
        currentScreen?.apply {
            if (screenName == AnalyticsScreen.STICKER_PACK.screenName) {
                val screen = AnalyticsScreen(
                    AnalyticsScreen.STICKER_FULL_SCREEN_PREVIEW.screenName,
                    "$screenType:${vibeView.vibe.analyticsID}",
                )
                val event = AnalyticsEvent("ui_screen_shown")
                event.putString("name", screen.screenName)
                screen.screenType?.let { event.putString("type", it) }
                analytics.onEvent(event)
            }
            if (screenName == AnalyticsScreen.GIF_PACK.screenName) {
                val screen = AnalyticsScreen(
                    AnalyticsScreen.GIF_FULL_SCREEN_PREVIEW.screenName,
                    "$screenType:${vibeView.vibe.analyticsID}",
                )
                val event = AnalyticsEvent("ui_screen_shown")
                event.putString("name", screen.screenName)
                screen.screenType?.let { event.putString("type", it) }
                analytics.onEvent(event)
            }
        }
    }

    final override fun setItems(vibeView: VibeView) {
        super.setItems(vibeView)
        // Taps before any section has been selected are not logged.
        val screen = currentScreen ?: return
        analytics.onEvent(
            AnalyticsEvent.buttonTapped(
                buttonName = vibeView.vibe.analyticsID,
                screen = screen,
                order = vibeView.index,
            ),
        )
    }

    final override fun observeEnabled(): hf.p_2<Boolean> {
        return suspendSingle {
            // Emits true when recent vibes exist for this presenter's type.
            MochaSdk.Vibes().hasRecentVibes(getVibeType())
        }
    }

    final override fun loadSections(): hf.p_2<List<ObservableItem>> {
        return suspendSingle {
            // The recent section, when present, comes first and packs follow in their loaded
            // order, so two packs with recents give [recent, pack1, pack2].
            val packs = loadRecentPacks()
            val hasRecentVibes = MochaSdk.Vibes().hasRecentVibes(getVibeType())
            val sections = mutableListOf<ObservableItem>()
            if (hasRecentVibes) {
                sections.add(RecentSection())
            }
            sections.addAll(packs.map(::PackItem))
            sections.toList()
        }
    }

    final override fun searchResults(text: CharSequence): hf.p_2<List<Vibe>> {
        return suspendSingle {
            MochaSdk.Search().searchVibes(getVibeType(), text.toString())
        }
    }

    /**
     * Stays null until the first selectSection.
     */
    final override fun getAnalytics(): AnalyticsScreen? = currentScreen

    /**
     * A touch on the vibes list while searching in portrait leaves the search state.
     */
    override fun showError() {
        refresh()
    }

    /**
     * Defaults to null, so release() subscribes to no refresh unless a subclass supplies a signal.
     */
    open fun getRefreshSignal(): hf.j_2<Unit>? = null
}
