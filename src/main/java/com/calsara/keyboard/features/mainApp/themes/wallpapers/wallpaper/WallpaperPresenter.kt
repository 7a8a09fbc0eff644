/*
 * Drives the single-wallpaper screen from network state and from what the device allows for
 * wallpapers. On first attach it checks connectivity once, then hides the content or shows the
 * thumbnail. Each attach also subscribes to connection changes, delivered on the second scheduler,
 * and makes the same choice on every change. The apply button is enabled only when the system
 * WallpaperManager reports that wallpapers are supported and, on API 24 and later, that setting
 * one is allowed.
 */
package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.os.Build
import errors.ErrorPresenter
import io.reactivex.rxjava3.disposables.Disposable
import app.network.observer.NetworkObserver
import app.ui.DualProvider
import app.wallpaper.WallpaperView

/**
 * The presenter for the Wallpaper View.
 */
class WallpaperPresenter(
    context: Context,
    private val networkObserver: NetworkObserver,
    private val errorPresenter: ErrorPresenter,
    private val schedulers: DualProvider
    ) :WallpaperContract.Presenter() {

    /**
     * Holds the current attachment's connection subscription; attachView assigns it and detachView
     * disposes it.
     */
    private lateinit var disposable: Disposable
    private val wallpaperManager: WallpaperManager =
        WallpaperManager.getInstance(context)

    override fun showWallpaper() {
        viewState.showPreviewDialog(wallpaperUrl)
    }

    override fun attachView(view: WallpaperView) {
        super.attachView(view)
        disposable = networkObserver.observeConnection()
            .observeOn(schedulers.second)
            .subscribe(
                { connected ->
                    if (connected) {
                        showWallpaperInfo()
                    } else {
                        viewState.hideContent()
                    }
                },
                { error -> errorPresenter.showError(error) }
            )
    }

    fun showWallpaperInfo() {
        viewState.showThumbnail(wallpaperUrl)
        // isSetWallpaperAllowed exists only from API 24 (N), so older devices check support alone;
        // on API 24+, a supported device whose policy forbids setting gets a disabled button.
        viewState.setApplyButtonEnabled(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wallpaperManager.isSetWallpaperAllowed && wallpaperManager.isWallpaperSupported
            } else {
                wallpaperManager.isWallpaperSupported
            }
        )
    }

    override fun detachView(view: WallpaperView) {
        super.detachView(view)
        disposable.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (!networkObserver.isNetworkAvailable()) {
            viewState.hideContent()
        } else {
            showWallpaperInfo()
        }
    }
}
