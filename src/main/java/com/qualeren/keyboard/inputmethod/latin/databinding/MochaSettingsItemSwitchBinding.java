/*
 * Keeps a settings switch row's root and switch exactly as the caller passes them; there is no
 * lookup, null check, inflate or bind here.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Holds the views of one settings switch row (mocha_settings_item_switch).
 */
public final class MochaSettingsItemSwitchBinding {
  public final LinearLayout rootView;

  public final SwitchCompat settingSwitch;

  public MochaSettingsItemSwitchBinding(LinearLayout rootView, SwitchCompat settingSwitch) {
    this.rootView = rootView;
    this.settingSwitch = settingSwitch;
  }
}
