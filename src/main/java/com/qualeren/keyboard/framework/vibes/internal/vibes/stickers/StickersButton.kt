/*
 * Sticker button on the keyboard: it sets its icon, label and content description, then ties
 * sticker-pack loading to the lifecycle owner. Each start launches a coroutine that marks the
 * button ready only if sticker packs exist, and subscribes to the repository's pack stream; each
 * pause cancels both. A notification count named "Stickers" is bound to the set of sticker pack
 * IDs.
 */
package com.qualeren.keyboard.framework.vibes.internal.vibes.stickers

import app.keyboard.factory.Editor
import app.keyboard.factory.LifecycleListener
import app.keyboard.factory.LifecycleOwner
import app.keyboard.factory.Navigator
import app.keyboard.factory.NotificationCountHandler
import app.ui.DualProvider
import app.ui.Log2
import app.vibes.BaseVibesController
import app.vibes.VibeView
import app.vibes2.VibeRepository
import com.calsara.keemojikeyboard.keyboard.R
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.search.internal.viewholder.SearchTextUtils
import inject.Provider
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import vibes.BaseVibesSearchPresenter

class StickersButton(
    editor: Editor,
    lifecycleOwner: LifecycleOwner,
    vibesCapabilityResolver: StickerContentFilter,
    presenter: Provider<BaseVibesSearchPresenter<com.qualeren.sdk.Vibe, VibeView>>,
    navigator: Navigator,
    vibesRepo: VibeRepository,
    schedulers: DualProvider,
    countHandler: NotificationCountHandler,
    private val mainScope: CoroutineScope,
) : BaseVibesController(editor, vibesCapabilityResolver, presenter, navigator, lifecycleOwner) {

    /**
     * Both are set in onStart and stopped in onPause; before the first start they are null, so
     * onPause does nothing with them.
     */
    private var subscription: Disposable? = null
    private var packsJob: Job? = null

    init {
        setIconResource(R.drawable.mocha_vibes_stickers)
        setLabelResource(R.string.mocha_vibes_stickers_label)
        contentDescription = "stickers"

        val listener = object : LifecycleListener {
            override fun onPause() {
                packsJob?.cancel()
                subscription?.dispose()
            }

            override fun onStart() {
                packsJob = mainScope.launch {
                    val packs = MochaSdk.Vibes().getPacks(com.qualeren.sdk.Vibe.Type.STICKER)
                    // An empty pack list marks the button not ready.
                    setReady(packs.isNotEmpty())
                }

                // Packs are fetched on schedulers.first and handled on schedulers.second. Stream
                // errors are logged rather than thrown.
                subscription = vibesRepo.getPacks(com.qualeren.sdk.Vibe.Type.STICKER)
                    .subscribeOn(schedulers.first)
                    .observeOn(schedulers.second)
                    .subscribe(
                        TaggedConsumer(this@StickersButton, 1),
                        Log2.rootLogger::logThrowable,
                    )
            }
        }
        // No loading happens until the owner reports a start through this observer.
        lifecycleOwner.addObserver(listener)
        countHandler.bind("Stickers", this, SearchTextUtils.fromSuspend {
            val packs = MochaSdk.Vibes().getPacks(com.qualeren.sdk.Vibe.Type.STICKER)
            // Converting to a set collapses duplicate pack IDs into one entry.
            packs.map { it.id }.toSet()
        })
    }
}
