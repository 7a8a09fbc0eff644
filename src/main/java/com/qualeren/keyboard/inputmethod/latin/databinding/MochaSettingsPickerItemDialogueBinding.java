package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of a settings picker dialogue (mocha_settings_picker_item_dialogue).
 */
public final class MochaSettingsPickerItemDialogueBinding {
  public final RelativeLayout rootView;

  public final ConstraintLayout foreground;

  public final TextView title;

  public MochaSettingsPickerItemDialogueBinding(RelativeLayout rootView,
      ConstraintLayout foreground, TextView title) {
    this.rootView = rootView;
    this.foreground = foreground;
    this.title = title;
  }
}
