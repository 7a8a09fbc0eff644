package com.qualeren.keyboard.inputmethod.latin.settings;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchPrefCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SwitchCompat switchView;
    public final SettingItemData.SwitchItemPrefData settingItemData;

    public SwitchPrefCheckedListener(SwitchCompat switchCompat, SettingItemData.SwitchItemPrefData switchItemPrefData) {
        this.switchView = switchCompat;
        this.settingItemData = switchItemPrefData;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z7) {
        SwitchCompat switchCompat = this.switchView;
        SettingItemData.SwitchItemPrefData switchItemPrefData = this.settingItemData;
        // Reverts the switch when it is disabled or saveValue returns false. The revert fires
        // this listener again with the old state.
        if (!switchCompat.isEnabled() || !switchItemPrefData.getSaveValue().invoke(switchItemPrefData, z7).booleanValue()) {
            switchCompat.setChecked(!z7);
        }
    }
}
