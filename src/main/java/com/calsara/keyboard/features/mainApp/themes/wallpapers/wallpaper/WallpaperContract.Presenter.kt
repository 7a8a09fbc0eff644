/*
 * Presenter base for one wallpaper's screen: it holds the wallpaper URL and declares the preview
 * action.
 */
package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper

import moxy.MvpPresenter
import app.wallpaper.WallpaperView

interface WallpaperContract {
    abstract class Presenter : MvpPresenter<WallpaperView>() {
        abstract fun showWallpaper()
        /**
         * Must be assigned before the view first attaches, because the subclass reads it there;
         * reading it unset throws UninitializedPropertyAccessException.
         */
        lateinit var wallpaperUrl : String
    }
}
