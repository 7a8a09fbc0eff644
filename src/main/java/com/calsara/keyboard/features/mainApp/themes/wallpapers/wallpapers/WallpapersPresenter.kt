/*
 * Loads wallpapers from the SDK's wallpaper-type vibes and shows the list, an empty-content error
 * or a no-connection error. A load starts on first attach when the network is up. It starts again
 * when a connection appears while no load has begun yet, and each time the primary sync status
 * listener fires. The connection subscription and that listener stay active until onDestroy
 * releases both.
 */
package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers

import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe
import errors.ErrorPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import moxy.presenterScope
import app.network.observer.NetworkState
import app.ui.DualProvider
import app.vibes.VibesSyncStatusContent
import wallpapers.Wallpaper

/**
 * The presenter for the Wallpapers View.
 */
class WallpapersPresenter(
    private val schedulers: DualProvider,
    private val networkObserver: NetworkState,
    private val errorPresenter: ErrorPresenter,
    private val vibesSyncStatusContent: VibesSyncStatusContent
    ):  WallpapersContract.Presenter() {

    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * A reconnect triggers a load only while this is still INITIAL, so once any load has begun,
     * later reconnects start no new one.
     */
    private var loadingState = INITIAL

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        // Pairs with the addListener call in onFirstViewAttach, so sync updates stop calling
        // loadWallpapers after destruction.
        vibesSyncStatusContent.primaryStatus().removeListener(::loadWallpapers)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (networkObserver.isNetworkAvailable()) {
            loadWallpapers()
        } else {
            viewState.showNoConnectionError()
        }
        disposables.add(
            networkObserver.observeConnection()
                .observeOn(schedulers.second) // the view is touched on the main thread
                .subscribe(
                    { connected ->
                        if (connected) {
                            if (loadingState == INITIAL) {
                                loadWallpapers()
                            }
                        } else {
                            viewState.showNoConnectionError()
                        }
                    },
                    { error -> errorPresenter.showError(error) }
                )
        )
        vibesSyncStatusContent.primaryStatus().addListener(::loadWallpapers)
    }

    override fun selectWallpaper(wallpaper: Wallpaper) {
        viewState.openWallpaperScreen(wallpaper)
    }

    /**
     * Runs in presenterScope, tied to the presenter's lifetime; LOADED is set as soon as getVibes
     * returns, before any filtering.
     */
    fun loadWallpapers() = presenterScope.launch {
        loadingState = LOADING
        val vibes = MochaSdk.Vibes().getVibes(Vibe.Type.WALLPAPER, null)
        loadingState = LOADED

        // Keeps only vibes that have a thumbnail and whose first creative has a URL; a vibe with
        // an empty creatives list or a null thumbnail maps to null and is dropped.
        val wallpapers = vibes.mapNotNull { vibe ->
            if (!vibe.creatives.isNullOrEmpty()) {
                val thumbnailUrl = vibe.thumbnail
                val creative = vibe.creatives?.firstOrNull()
                val imageUrl = creative?.url
                if (thumbnailUrl != null && vibe.creatives != null && creative != null && imageUrl != null) {
                    return@mapNotNull Wallpaper(vibe.id, thumbnailUrl, imageUrl)
                }
            }
            null
        }

        // An empty result shows the no-content error instead of an empty list, including when
        // vibes arrived but every one was filtered out.
        if (wallpapers.isEmpty()) {
            viewState.showNoContentError()
        } else {
            viewState.showWallpapers(wallpapers)
        }
    }

    /**
     * The state values are distinct bits, but the code only compares them for equality with
     * INITIAL.
     */
    companion object {
        private const val INITIAL = 1
        private const val LOADING = 2
        private const val LOADED = 4
    }
}
