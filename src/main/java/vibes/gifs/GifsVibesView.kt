/*
 * Adapts the vibes screen presenter to GIFs. It fixes the vibe type to GIF, loads packs from the
 * SDK, maps SDK vibes to grid items and drives the loading indicator from network connectivity.
 * The search bar styling is built once in init from the active theme's accent colour.
 */
package vibes.gifs

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.analytics2.AnalyticsSink
import errors.ErrorPresenter
import app.keyboard.factory.Editor
import app.keyboard.factory.LifecycleOwner
import app.keyboard.factory.Navigator
import app.keyboard.factory.Toolbar2
import app.keyboard.factory.ViewsHandler
import app.network.observer.NetworkObserver
import app.search.SearchDrawableProvider
import app.ui.DualProvider
import app.vibes.VibeSharer
import app.vibes.VibeView
import app.vibes.VibeViewTypeParams
import app.vibes.VibesScreenPresenter
import app.vibes2.VibeRepository
import app.vibes3.KeyboardPresenter
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe
import javax.inject.Provider
import vibes.AbstractRecyclerScreen
import vibes.AbstractVibesLandScreen

class GifsVibesView(
    context: Context,
    toolbar: Toolbar2,
    editor: Editor,
    lifecycleOwner: LifecycleOwner,
    schedulers: DualProvider,
    navigator: Navigator,
    errorPresenter: ErrorPresenter,
    viewsHandler: ViewsHandler,
    vibesButton: GifsButton,
    styles: SearchDrawableProvider,
    vibesRepo: VibeRepository,
    vibesCapabilityResolver: GifsCapabilityResolver,
    sendVibe: VibeSharer,
    portraitVibesViewProvider: Provider<AbstractRecyclerScreen<VibeView>>,
    landscapeVibesViewProvider: Provider<AbstractVibesLandScreen<VibeView>>,
    private val networkObserver: NetworkObserver,
    analytics: AnalyticsSink)
    : VibesScreenPresenter(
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
    vibesRepo,
    vibesCapabilityResolver,
    sendVibe,
    portraitVibesViewProvider,
    landscapeVibesViewProvider,
    analytics) {

    override fun getVibeType(): Vibe.Type =
        Vibe.Type.GIF

    override fun searchBarHeight(): Int =
        R.string.mocha_vibes_gifs_search_empty

    override fun getStyles(): VibeViewTypeParams {
        return searchBarConfig
    }

    /**
     * Prefers the largest creative the editor accepts and falls back to those the share intent
     * accepts. Vibes with neither, or with no image/gif creative, are dropped, so the index i is
     * the position in the input list and can skip numbers.
     */
    override fun mapResults(vibes: List<Vibe>): List<VibeView> {
        return vibes.mapIndexedNotNull { i, vibe ->
            val capability = vibeCapability
            val creatives = vibe.creatives
            val creative = capability.pickLargestCreative(capability.editorMimeTypes, creatives)
                ?: capability.pickLargestCreative(capability.intentMimeTypes, creatives)
            creative?.let {
                // The widest GIF rendition drives the preview's aspect ratio
                vibe.creatives?.filter { it.type == "image/gif" }?.maxByOrNull { it.width }
                    ?.let { gif ->
                        VibeView(vibe.thumbnail, gif.width / gif.height.toFloat(), vibe, creative, i, gif)
                    }
            }
        }
    }

    /**
     * Clears the paused and searching flags before resetState. When the device is offline, the
     * loading indicator is forced on.
     */
    override fun onStop() {
        paused = false
        searching = false
        resetState()
        if (!networkObserver.isNetworkAvailable()) {
            setLoading(true)
        }
    }

    override fun release() {
        super.release()

        // After the base release, the loading indicator follows connectivity. Work is subscribed
        // on the first scheduler and observed on the second.
        compositeDisposable.c(
            networkObserver.observeConnection()
                .subscribeOn(schedulers.first)
                .observeOn(schedulers.second)
                .subscribe {
                    // Reads the observer's current state on every emission instead of using the
                    // emitted value.
                    setLoading(!networkObserver.isNetworkAvailable())
                }
        )
        // Shows the loading indicator at once when already offline, without waiting for an
        // emission.
        if (!networkObserver.isNetworkAvailable()) {
            setLoading(true)
        }
    }

    override suspend fun loadRecentPacks(): List<Pack> {
        return MochaSdk.Vibes().getPacks(getVibeType())
    }

    /**
     * Has an effect only when the current screen is a KeyboardPresenter; otherwise the call does
     * nothing.
     */
    fun setLoading(loading: Boolean) {
        (getCurrentScreen() as? KeyboardPresenter)?.let {
            it.setActive(loading)
        }
    }

    private val searchBarConfig: VibeViewTypeParams

    init {
        // The !! throws if the drawable resource cannot be resolved.
        val icon = ContextCompat.getDrawable(styles.context, R.drawable.mocha_vibes_giphy)!!
        // Tint the Giphy logo with the accent colour at half of its alpha
        val accentColor = styles.getActiveTheme().mainElementsColor
        val tintDisabled = 50
        // For example, an accent alpha of 255 gives 255 * 50 * 0.01 = 127.5, which toInt truncates
        // to 127.
        val tintAlpha = Color.alpha(accentColor) * tintDisabled * 0.01f
        val visibilityAlpha = ColorUtils.setAlphaComponent(accentColor, tintAlpha.toInt())

        // The tint is skipped only when the whole ARGB value is 0, which happens when the accent
        // is black with an alpha below 2.
        if (visibilityAlpha != 0) icon.setTint(visibilityAlpha)
        searchBarConfig = VibeViewTypeParams(
            icon,
            searchHint = R.string.mocha_vibes_gifs_search_hint,
            portraitSpanCountResource = R.integer.mocha_vibes_gifs_span_count)
    }
}
