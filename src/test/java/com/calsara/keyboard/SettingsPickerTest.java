/*
 * Measures the 'q' key, then opens the keyboard-size picker from the preferences page. It turns
 * the picker from value 2 to 3, confirms with OK, and checks the row label, the stored preference
 * and the key height. The helpers of KeyboardSettingsTest and ToolbarTest do the navigation and
 * the view lookup.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.inputmethod.latin.settings.Settings;
import com.qualeren.keyboard.picker.MochaListPicker;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A picker row of the keyboard's settings opens its dialogue; the option turned to is kept on OK, and the keys grow with the size chosen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SettingsPickerTest {
	@Test
	public void keyboardSizeChosenInPickerDialogue() {
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_UNSPECIFIED);
		// The hit box height before the change is the base of the final ratio.
		int rowHeight = kb.keyboardView.getKeyboard().getKey('q').hitBox.height();
		KeyboardSettingsTest.openSettings(kb, "Preferences");
		KeyboardSettingsTest.tap(kb, KeyboardSettingsTest.rowOf(kb.inputView, kb.ime.getString(R.string.mocha_settings_screen_keyboard_size)));
		MochaListPicker picker = (MochaListPicker) ToolbarTest.find(kb.inputView, MochaListPicker.class);
		// Value 2 is the picker's starting position for the current size.
		assertEquals(2, picker.getValue());
		shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 2, 3); // the user turns the wheel to L
		KeyboardSettingsTest.tap(kb, kb.inputView.findViewById(R.id.positive_button));
		// After OK, the picker view has left the input view.
		assertNull(kb.inputView.findViewById(R.id.picker));
		assertNotNull(KeyboardSettingsTest.rowOf(kb.inputView, kb.ime.getString(R.string.mocha_settings_keyboard_size_l)));
		// The size is stored as "l" in the SDK's preference file, which readKeyboardSize reads
		// back.
		assertEquals("l", Settings.readKeyboardSize(kb.ime.getSharedPreferences(SdkPreferences.getPreferencesName(), Context.MODE_PRIVATE)));
		KeyboardSettingsTest.closeSettings(kb);
		// Closing the settings and laying out again rebuilds the keys at the new size.
		kb.layout();
		// The L size must make keys 1.1 times taller, within one pixel. For example, a 150 px key
		// must measure between 164 and 166 px.
		assertEquals(rowHeight * 1.1, kb.keyboardView.getKeyboard().getKey('q').hitBox.height(), 1);
	}
}
