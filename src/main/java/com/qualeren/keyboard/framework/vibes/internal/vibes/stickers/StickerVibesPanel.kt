/*
 * Sticker variant of the shared vibes screen presenter. It passes every dependency through to the
 * base class and fixes the content type to stickers. Its overrides supply the recent packs from
 * the SDK and a refresh signal that fires on each emission of the repository's sticker pack
 * stream. They also supply a string resource for empty searches and the add-packs icon parameters,
 * which are built once at construction.
 */
package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

import app.analytics2.AnalyticsSink as Analytics
import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.keyboard.factory.Editor
import app.keyboard.factory.LifecycleOwner
import app.keyboard.factory.Navigator
import app.keyboard.factory.Toolbar2
import app.keyboard.factory.ViewsHandler
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe
import errors.ErrorPresenter
import io.reactivex.rxjava3.core.Observable
import javax.inject.Provider
import app.vibes2.VibeRepository as VibesRepository
import app.ui.DualProvider
import app.search.SearchDrawableProvider as Styles
import app.vibes.VibesScreenPresenter as BaseVibesController
import app.vibes.VibeSharer
import app.vibes.VibeView
import app.vibes.VibeViewTypeParams
import vibes.AbstractVibesLandScreen as LandscapeVibesView
import vibes.AbstractRecyclerScreen as PortraitVibesView

class StickerVibesPanel(
    context: Context,
    toolbar: Toolbar2,
    editor: Editor,
    lifecycleOwner: LifecycleOwner,
    schedulers: DualProvider,
    navigator: Navigator,
    errorPresenter: ErrorPresenter,
    viewsHandler: ViewsHandler,
    vibesButton: StickersButton,
    styles: Styles,
    private val vibesRepo: VibesRepository,
    vibesCapabilityResolver: StickerContentFilter,
    sendVibe: VibeSharer,
    portraitVibesViewProvider: Provider<PortraitVibesView<VibeView>>,
    landscapeVibesViewProvider: Provider<LandscapeVibesView<VibeView>>,
    analytics: Analytics,
) : BaseVibesController(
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
    analytics,
) {
    private val stickerType = Vibe.Type.STICKER

    private val emptyTextRes = R.string.mocha_vibes_stickers_search_empty

    private val addPacksParams = run {
        // Icon tinted with the styles' icon color at 50% of its alpha.
        val iconColor = styles.getActiveTheme().keyboardTextColor
        // Example: an opaque icon colour (alpha 255) gives 255 * 50 * 0.01 = 127.5, truncated to
        // alpha 127.
        val tint = ColorUtils.setAlphaComponent(
            iconColor,
            (Color.alpha(iconColor) * 50 * 0.01f).toInt()
        )
        // The !! throws if the drawable resource cannot be loaded, so a missing resource fails at
        // construction.
        val drawable =
            ContextCompat.getDrawable(styles.context, R.drawable.mocha_vibes_add_sticker_packs)!!
        if (tint != Color.TRANSPARENT) drawable.setTint(tint)
        VibeViewTypeParams(drawable)
    }

    override suspend fun loadRecentPacks(): List<Pack> {
        // Asks the SDK for the sticker-type packs each time the base class loads recent packs.
        return MochaSdk.Vibes().getPacks(stickerType)
    }

    override fun getRefreshSignal(): hf.j_2<Unit> {
        // map { } drops the pack list, so each emission is just a Unit signal, wrapped by
        // hf.j_2.adopt.
        return hf.j_2.adopt(vibesRepo.getPacks(stickerType).map { })
    }

    override fun searchBarHeight(): Int {
        // Returns the empty-search string resource id.
        return emptyTextRes
    }

    override fun getVibeType(): Vibe.Type {
        return stickerType
    }

    override fun getStyles(): VibeViewTypeParams {
        // Returns the same instance every time, built once in addPacksParams.
        return addPacksParams
    }
}
