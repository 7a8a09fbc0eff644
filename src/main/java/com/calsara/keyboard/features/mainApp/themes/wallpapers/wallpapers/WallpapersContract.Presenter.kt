/*
 * Presenter base for the wallpaper list screen; subclasses must handle the user picking one
 * wallpaper.
 */
package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers

import moxy.MvpPresenter
import wallpapers.Wallpaper
import app.wallpapers.ui.WallpapersView

interface WallpapersContract {
    abstract class Presenter : MvpPresenter<WallpapersView>() {

        abstract fun selectWallpaper(wallpaper: Wallpaper)
    }
}
