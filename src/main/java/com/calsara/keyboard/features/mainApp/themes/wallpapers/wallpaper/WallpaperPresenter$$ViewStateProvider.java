/*
 * Supplies Moxy with the view state of WallpaperPresenter: getViewState builds a new
 * WallpaperView$$State on every call, so no instance is shared.
 */
package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper;

import app.wallpaper.WallpaperView$$State;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class WallpaperPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new WallpaperView$$State();
    }
}
