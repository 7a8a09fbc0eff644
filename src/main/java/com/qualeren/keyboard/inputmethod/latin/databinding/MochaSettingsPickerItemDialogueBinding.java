/*
 * Keeps the views of a settings picker dialogue: the root, an inner dialogue layout, a foreground,
 * a title, a MochaListPicker and two text buttons. The constructor stores each reference as
 * passed, with no lookup or null check, so whatever code finds the views decides what these fields
 * hold.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.keyboard.picker.MochaListPicker;

/**
 * Holds the views of a settings picker dialogue (mocha_settings_picker_item_dialogue).
 */
public final class MochaSettingsPickerItemDialogueBinding {
  public final RelativeLayout rootView;

  public final RelativeLayout dialogue;

  public final ConstraintLayout foreground;

  public final TextView negativeButton;

  public final MochaListPicker picker;

  public final TextView positiveButton;

  public final TextView title;

  public MochaSettingsPickerItemDialogueBinding(RelativeLayout rootView, RelativeLayout dialogue,
      ConstraintLayout foreground, TextView negativeButton, MochaListPicker picker,
      TextView positiveButton, TextView title) {
    this.rootView = rootView;
    this.dialogue = dialogue;
    this.foreground = foreground;
    this.negativeButton = negativeButton;
    this.picker = picker;
    this.positiveButton = positiveButton;
    this.title = title;
  }
}
