/*
 * One listener class with two behaviours chosen by the type given at construction: type 0 casts
 * target to a_2 and calls d() on it, while any other type casts target to a switch item binding
 * and flips its switch. The caller must pair each type with a target of the matching class,
 * because a mismatch only shows up as a ClassCastException when the view is clicked.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsItemSwitchBinding;

import rg.a_2;

public final class CancelOrToggleClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public CancelOrToggleClickListener(Object obj, int i10) {
        this.type = i10;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // 0: cancel the picker dialogue; otherwise toggle the switch of the binding
        switch (type) {
            case 0:
                a_2 cancel = (a_2) this.target;
                cancel.d();
                return;
            default:
                MochaSettingsItemSwitchBinding mochaSettingsItemSwitchBinding = (MochaSettingsItemSwitchBinding) this.target;
                SwitchCompat switchCompat = mochaSettingsItemSwitchBinding.settingSwitch;
                // Flipping goes through setChecked, so any checked-change listener set on the
                // switch runs just as if the user had toggled it.
                switchCompat.setChecked(!switchCompat.isChecked());
                return;
        }
    }
}
