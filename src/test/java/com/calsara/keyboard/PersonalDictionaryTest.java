/*
 * Checks one path through the keyboard's settings: a plain-text field brings up the keyboard, the
 * text-correction page is opened through KeyboardSettingsTest's helpers, and a tap on the
 * personal-dictionary row must start the platform's user-dictionary activity.
 */
package com.calsara.keyboard;

import static com.calsara.keyboard.KeyboardSettingsTest.rowOf;
import static com.calsara.keyboard.KeyboardSettingsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The keyboard's text-correction settings open the system's personal dictionary screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PersonalDictionaryTest {
	@Test
	public void personalDictionaryOpensSystemScreen() {
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_UNSPECIFIED);
		KeyboardSettingsTest.openSettings(kb, "Text correction");
		tap(kb, rowOf(kb.inputView, "Personal dictionary"));
		// getNextStartedActivity takes the newest intent Robolectric recorded for the application.
		// Only its action is compared, so any component answering that action passes.
		assertEquals(Settings.ACTION_USER_DICTIONARY_SETTINGS,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
	}
}
