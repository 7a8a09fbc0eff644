/*
 * Forwards a click on a switch row to the row's SwitchCompat through performClick, so the switch
 * toggles and its own click and checked-change listeners run as though the switch itself had been
 * tapped.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsItemSwitchBinding;

public final class SwitchClickListener implements View.OnClickListener {
    public final MochaSettingsItemSwitchBinding binding;

    public SwitchClickListener(MochaSettingsItemSwitchBinding mochaSettingsItemSwitchBinding) {
        this.binding = mochaSettingsItemSwitchBinding;
    }

    @Override
    public final void onClick(View view) {
        MochaSettingsItemSwitchBinding mochaSettingsItemSwitchBinding = this.binding;
        mochaSettingsItemSwitchBinding.settingSwitch.performClick();
    }
}
