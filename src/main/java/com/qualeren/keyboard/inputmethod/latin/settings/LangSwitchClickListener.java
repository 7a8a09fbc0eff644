/*
 * Handles a click on a language switch item. Because a CompoundButton toggles itself before
 * calling its click listener, isChecked here already holds the new state. When the item's
 * isEnabled supplier returns true, that new state goes to getHandleSwitch; otherwise the click is
 * undone.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public final class LangSwitchClickListener implements View.OnClickListener {
    public final SettingItemData.SwitchItemLangData settingItemData;
    public final SwitchCompat switchView;

    public LangSwitchClickListener(SettingItemData.SwitchItemLangData switchItemLangData, SwitchCompat switchCompat) {
        this.settingItemData = switchItemLangData;
        this.switchView = switchCompat;
    }

    @Override
    public final void onClick(View view) {
        SettingItemData.SwitchItemLangData switchItemLangData = this.settingItemData;
        SwitchCompat switchCompat = this.switchView;
        if (switchItemLangData.isEnabled().invoke().booleanValue()) {
            switchItemLangData.getHandleSwitch().invoke(switchCompat.isChecked());
        } else {
            // Example: the switch is off, the click turns it on, and isEnabled returns false, so
            // this sets it back to off.
            switchCompat.setChecked(!switchCompat.isChecked());
        }
    }
}
