/*
 * Opens a picker dialogue for a settings picker item, but only when the clicked view is enabled.
 * It inflates the dialogue layout with the themed inflater, looks up each required child view and
 * builds the view binding, throwing NullPointerException with the name of the first missing id. It
 * then fills the picker with the item's text options and loaded index, wires cancel to the
 * negative button and the root, and wires confirm to the positive button through
 * SettingClickListener. Finally it hands the root to the controller's bringToFront;
 * DialogWidthRunnable later fixes the title width once the foreground has been measured.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsPickerItemDialogueBinding;
import com.qualeren.keyboard.picker.MochaListPicker;

import app.ui.InputMethodUtils;

public final class PickerDialogClickListener implements View.OnClickListener {
    public final SettingsView view;
    public final SettingItemData.PickerItemData settingItemData;
    public final SettingsView.SettingPickerItem pickerItem;

    public PickerDialogClickListener(SettingsView settingsView, SettingItemData.PickerItemData pickerItemData, SettingsView.SettingPickerItem settingPickerItem) {
        this.view = settingsView;
        this.settingItemData = pickerItemData;
        this.pickerItem = settingPickerItem;
    }

    @Override
    public final void onClick(View view2) {
        SettingsView settingsView = this.view;
        SettingItemData.PickerItemData pickerItemData = this.settingItemData;
        SettingsView.SettingPickerItem settingPickerItem = this.pickerItem;
        // When the item view is disabled, nothing is inflated and no dialogue appears.
        if (view2.isEnabled()) {
            // With a null parent and attachToRoot false, the inflated view is not attached
            // anywhere here; bringToFront below receives it detached.
            View dialogueView = InputMethodUtils.getThemedInflater(settingsView.context).inflate(R.layout.mocha_settings_picker_item_dialogue, null, false);
            RelativeLayout root = (RelativeLayout) dialogueView;
            // Binds the dialogue views; the id of the first missing view is reported below
            int missingId = R.id.foreground;
            ConstraintLayout foreground = (ConstraintLayout) c0.b_2.i(dialogueView, R.id.foreground);
            if (foreground != null) {
                missingId = R.id.negative_button;
                TextView negativeButton = (TextView) c0.b_2.i(dialogueView, R.id.negative_button);
                if (negativeButton != null) {
                    missingId = R.id.picker;
                    MochaListPicker picker = (MochaListPicker) c0.b_2.i(dialogueView, R.id.picker);
                    if (picker != null) {
                        missingId = R.id.positive_button;
                        TextView positiveButton = (TextView) c0.b_2.i(dialogueView, R.id.positive_button);
                        if (positiveButton != null) {
                            missingId = com.appsflyer.R.id.title;
                            TextView title = (TextView) c0.b_2.i(dialogueView, com.appsflyer.R.id.title);
                            if (title != null) {
                                MochaSettingsPickerItemDialogueBinding dialogue = new MochaSettingsPickerItemDialogueBinding(root,
                                        root, foreground, negativeButton, picker, positiveButton, title);
                                // The colour is read from the current theme styles at click time,
                                // so each opening uses the theme active at that moment.
                                picker.setSelectedTextColor(settingsView.themeProvider.currentStyles().getMiscElementsColor());
                                picker.setDisplayedValues(pickerItemData.getTextOptions());
                                // The index comes from getLoadIndex called with the item data
                                // itself, is unboxed from Number to int, and is applied after the
                                // options are set.
                                picker.setValue(((Number) pickerItemData.getLoadIndex().invoke(pickerItemData)).intValue());
                                picker.setOnValueChangeListener(settingPickerItem.onValueChange(pickerItemData));
                                foreground.post(new DialogWidthRunnable(dialogue));
                                title.setText(pickerItemData.getTitle());
                                // One cancel callback is shared by the negative button and the
                                // root view, so both take the same path.
                                rg.a_2<kotlin.Unit> cancel = settingPickerItem.cancel(settingsView);
                                negativeButton.setOnClickListener(new CancelOrToggleClickListener(cancel, 0));
                                root.setOnClickListener(new CancelClickListener(cancel));
                                // Confirmation uses SettingClickListener's picker constructor
                                // (type 1), which runs and clears the item's onDismiss and removes
                                // the overlay view.
                                positiveButton.setOnClickListener(new SettingClickListener(settingPickerItem, settingsView));
                                positiveButton.setTextColor(settingsView.themeProvider.currentStyles().getMiscElementsColor());
                                settingsView.controller.bringToFront(root);
                                return;
                            }
                        }
                    }
                }
            }
            // This point is reached only when a lookup returned null, and missingId then holds the
            // id of the first absent view; for example, a null picker leaves it at R.id.picker.
            String resourceName = dialogueView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
