/*
 * Opens a keyboard over a plain text field, reads the first ten key labels of the letters page,
 * changes the languages through the settings pages reached from the toolbar, and reads the labels
 * again. KeyboardOnField sets up the service and the field; KeyboardSettingsTest's openSettings,
 * rowOf and tap walk the settings screen, each tap idling the main looper for a second and laying
 * the input view out again.
 */
package com.calsara.keyboard;

import static com.calsara.keyboard.KeyboardSettingsTest.rowOf;
import static com.calsara.keyboard.KeyboardSettingsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Languages chosen in the keyboard's settings: German alone gives the letters its QWERTZ layout. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LanguageSwitchTest {
	@Test
	public void germanInsteadOfEnglishShowsQwertz() {
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_UNSPECIFIED);
		assertEquals("qwertyuiop", firstRow(kb));
		KeyboardSettingsTest.openSettings(kb, "Languages");
		// Order: system languages off first, then German turned on before US English is turned
		// off.
		tap(kb, rowOf(kb.inputView, "Use system languages"));
		tap(kb, rowOf(kb.inputView, Locale.GERMAN.getDisplayName()));
		tap(kb, rowOf(kb.inputView, Locale.US.getDisplayName()));
		// -14 is the code closeSettings sends to leave the settings screen; idling and layout let
		// the rebuilt keyboard be the one read.
		kb.ime.onCodeInput(-14, -1, -1, false);
		shadowOf(Looper.getMainLooper()).idle();
		kb.layout();
		assertEquals("qwertzuiop", firstRow(kb));
	}

	private static String firstRow(KeyboardOnField kb) {
		StringBuilder labels = new StringBuilder();
		// The first ten keys in sorted order are taken as the top letter row; a keyboard with
		// fewer keys makes get throw.
		for (int i = 0; i < 10; i++) {
			labels.append(kb.keyboardView.getKeyboard().getSortedKeys().get(i).getLabel());
		}
		return labels.toString();
	}
}
