/*
 * Declares the view, presenter and model roles of the settings screen. The presenter drives a View
 * that shows lists of SettingItemData and reads a Model whose LiveData streams signal dismissal,
 * loading and navigation, the last carrying actions as lambdas.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.a0_2
import app.keyboard.factory.ToolbarButton
import app.keyboard.factory.ToolbarController

interface SettingsContract {
    interface View {
        fun clearSettings()
        fun hideLoading()
        fun setPresenter(presenter: Presenter)
        fun showLoading()
        fun showSettings(settingItems: List<SettingItemData>)
    }

    interface Presenter : ToolbarController {
        var button: ToolbarButton

    }

    interface Model {
        val dismissEvent: LiveData<Unit>
        val loadingState: LiveData<Unit>
        val navigationEvents: LiveData<() -> Unit>
        val searchQuery: a0_2<String>
        val settingItems: List<SettingItemData>
    }
}
