/*
 * Observer that redraws the settings list when notified, ignoring the emitted value and reading
 * the items from the presenter's model instead. With no view attached it does nothing; with a
 * view, it shows the items when both the model and its list are non-null, and it hides the loading
 * indicator in either case.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import androidx.lifecycle.Observer;

import java.util.List;

public final class SettingsListObserver implements Observer {
    public final SettingsPresenter presenter;

    public SettingsListObserver(SettingsPresenter settingsPresenter) {
        this.presenter = settingsPresenter;
    }

    @Override
    public final void onChanged(Object obj) {
        SettingsPresenter settingsPresenter = this.presenter;
        SettingsContract.View view = settingsPresenter.view;
        if (view != null) {
            SettingsContract.Model model = settingsPresenter.model;
            List<SettingItemData> settingItems = model != null ? model.getSettingItems() : null;
            if (settingItems != null) {
                view.showSettings(settingItems);
            }
            view.hideLoading();
        }
    }
}
