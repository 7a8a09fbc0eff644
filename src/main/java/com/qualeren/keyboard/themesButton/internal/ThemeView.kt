/*
 * Observable theme-list item pairing a theme with its State; only setDownloadState notifies data
 * binding, so assigning state directly leaves bound views unchanged.
 */
package com.qualeren.keyboard.themesButton.internal

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.theme.BaseTheme
import app.theme.ui.ThemeItem

class ThemeView(var theme: BaseTheme, @get:Bindable var state: State) : BaseObservable(), ThemeItem {

    enum class State() {
        Available, Selected, Downloadable, Downloading,
    }

    fun setDownloadState(state: State) {
        this.state = state
        // data-binding field id
        notifyPropertyChanged(10)
    }
}
