/*
 * Gives Moxy the view state of WallpapersPresenter: getViewState returns a new WallpapersViewState
 * on every call and keeps no instance of its own.
 */
package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers;

import app.wallpapers.ui.WallpapersViewState;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class WallpapersPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new WallpapersViewState();
    }
}
