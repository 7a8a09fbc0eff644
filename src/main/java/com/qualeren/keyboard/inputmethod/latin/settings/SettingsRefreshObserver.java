/*
 * Observer that only ends the loading state: on each change it ignores the emitted value and calls
 * hideLoading on the presenter's view, doing nothing when no view is attached, and it never
 * redraws the list.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import androidx.lifecycle.Observer;

public final class SettingsRefreshObserver implements Observer {
    public final SettingsPresenter presenter;

    public SettingsRefreshObserver(SettingsPresenter settingsPresenter) {
        this.presenter = settingsPresenter;
    }

    @Override
    public final void onChanged(Object obj) {
        SettingsPresenter settingsPresenter = this.presenter;
        SettingsContract.View view = settingsPresenter.view;
        if (view != null) {
            view.hideLoading();
        }
    }
}
