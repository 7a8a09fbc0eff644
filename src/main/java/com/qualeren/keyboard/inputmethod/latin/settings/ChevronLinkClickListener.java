/*
 * Opens a linked settings page: on click it invokes the chevron item's getLinkedSettings supplier
 * and passes the result to SettingsView.showSettings. The supplier is called on every click rather
 * than once at construction.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

public final class ChevronLinkClickListener implements View.OnClickListener {
    public final SettingsView view;
    public final SettingItemData.ChevronLinkData settingItemData;

    public ChevronLinkClickListener(SettingsView settingsView, SettingItemData.ChevronLinkData chevronLinkData) {
        this.view = settingsView;
        this.settingItemData = chevronLinkData;
    }

    @Override
    public final void onClick(View view2) {
        SettingsView settingsView = this.view;
        SettingItemData.ChevronLinkData chevronLinkData = this.settingItemData;
        settingsView.showSettings(chevronLinkData.getLinkedSettings().invoke());
    }
}
