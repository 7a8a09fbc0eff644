/*
 * Focus listener for a settings text input that, when the field gains focus, calls the
 * controller's prepareForInput and then attaches the item's input field to the SettingsView's
 * shared Editor.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;
import android.widget.EditText;

import app.keyboard.factory.Editor;

public final class InputFocusListener implements View.OnFocusChangeListener {
    public final SettingsView view;
    public final SettingsView.SettingInputItem inputItem;

    public InputFocusListener(SettingsView settingsView, SettingsView.SettingInputItem settingInputItem) {
        this.view = settingsView;
        this.inputItem = settingInputItem;
    }

    @Override
    public final void onFocusChange(View view2, boolean z7) {
        SettingsView settingsView = this.view;
        SettingsView.SettingInputItem settingInputItem = this.inputItem;
        // Only gaining focus is handled; a focus loss reaches this listener and does nothing.
        if (z7) {
            settingsView.controller.prepareForInput();
            Editor editor = settingsView.editor;
            // The field is taken from the item's own view binding rather than from the view passed
            // to onFocusChange.
            EditText editText = settingInputItem.viewBinding.inputField;
            editor.attachView(editText);
        }
    }
}
