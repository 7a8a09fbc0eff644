/*
 * Matches the picker dialogue's title width to the measured width of its foreground layout.
 * PickerDialogClickListener posts it on the foreground view, so it runs on a later pass of the UI
 * thread after the views have been measured; run directly at inflation time, getMeasuredWidth
 * would still return 0.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsPickerItemDialogueBinding;

public final class DialogWidthRunnable implements Runnable {
    public final MochaSettingsPickerItemDialogueBinding dialogue;

    public DialogWidthRunnable(MochaSettingsPickerItemDialogueBinding mochaSettingsPickerItemDialogueBinding) {
        this.dialogue = mochaSettingsPickerItemDialogueBinding;
    }

    @Override
    public final void run() {
        MochaSettingsPickerItemDialogueBinding mochaSettingsPickerItemDialogueBinding = this.dialogue;
        mochaSettingsPickerItemDialogueBinding.title.setWidth(mochaSettingsPickerItemDialogueBinding.foreground.getMeasuredWidth());
    }
}
