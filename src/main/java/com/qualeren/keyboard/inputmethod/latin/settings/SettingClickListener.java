/*
 * Click listener with two modes fixed by the constructor used: the link constructor sets type 0
 * and shows the linked settings in the SettingsView, and the picker constructor sets type 1 and
 * confirms an open picker dialogue. payload holds the LinkData or SettingPickerItem matching the
 * type and is cast back in onClick.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

public final class SettingClickListener implements View.OnClickListener {
    public final int type;
    public final Object payload;
    public final SettingsView view;

    public SettingClickListener(SettingsView settingsView, SettingItemData.LinkData linkData) {
        this.type = 0;
        this.view = settingsView;
        this.payload = linkData;
    }

    public SettingClickListener(SettingsView.SettingPickerItem settingPickerItem, SettingsView settingsView) {
        this.type = 1;
        this.payload = settingPickerItem;
        this.view = settingsView;
    }

    @Override
    public final void onClick(View view) {
        // 0: link item opens its settings; otherwise the picker dialogue is confirmed
        switch (type) {
            case 0:
                SettingsView settingsView = this.view;
                SettingItemData.LinkData linkData = (SettingItemData.LinkData) this.payload;
                settingsView.showSettings(linkData.getLinkedSettings().invoke());
                return;
            default:
                SettingsView.SettingPickerItem settingPickerItem = (SettingsView.SettingPickerItem) this.payload;
                SettingsView settingsView2 = this.view;
                // onDismiss is called once and then replaced by NO_ACTION, so a later confirm
                // reaches NO_ACTION instead of repeating the original callback; the overlay is
                // removed only after that.
                settingPickerItem.onDismiss.d();
                settingPickerItem.onDismiss = SettingsView.SettingPickerItem.NO_ACTION;
                settingsView2.controller.removeViewOverKeyboardAndToolbar();
                return;
        }
    }
}
