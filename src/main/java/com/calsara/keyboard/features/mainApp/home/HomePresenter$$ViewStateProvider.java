/*
 * Supplies Moxy with the view state of HomePresenter: each getViewState call returns a new
 * HomeViewState.
 */
package com.calsara.keyboard.features.mainApp.home;

import app.home.HomeViewState;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class HomePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new HomeViewState();
    }
}
