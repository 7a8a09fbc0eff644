/*
 * Declares the wallpapers screen's view calls. Errors and navigation are one-shot Moxy commands,
 * while the latest wallpaper list is replayed to views that attach again.
 */
package app.wallpapers.ui

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import wallpapers.Wallpaper

interface WallpapersView : MvpView {
    @OneExecution
    fun openWallpaperScreen(wallpaper: Wallpaper)

    @OneExecution
    fun showNoConnectionError()

    @OneExecution
    fun showNoContentError()

    @AddToEndSingle
    fun showWallpapers(wallpapers: List<Wallpaper>)
}
