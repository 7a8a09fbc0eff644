package com.qualeren.keyboard.inputmethod.latin.settings

import android.widget.CompoundButton

/**
 * Saves the row's switch state into its checkbox preference, when the preference's change
 * listener accepts it.
 */
class CheckedChangeListener(private val setting: CheckBoxSetting) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (setting.callChangeListener(isChecked)) setting.isChecked = isChecked
    }
}
