package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import app.analytics2.AnalyticsSink;
import app.di.AppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The keyboard opened over a text field starts a session whose properties the analytics sink keeps. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class KeyboardSessionTest {
	@Test
	public void keyboardOpenSetsSessionProperties() {
		KeyboardOnField keyboard = new KeyboardOnField(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, EditorInfo.IME_ACTION_DONE);
		AnalyticsSink sink = AppHolder.Companion.getComponent().getAnalyticsSink();
		assertEquals("1", sink.readProperty("keyboard_session_id"));
		assertEquals("text#emailAddress#none", sink.readProperty("android_keyboard_type"));
		assertEquals(keyboard.ime.getPackageName(), sink.readProperty("keyboard_context_app"));
		assertEquals("portrait", sink.readProperty("orientation"));
		// untouched settings are reported with the defaults the keyboard settings screen shows (vibration on)
		assertEquals("APDSVKskPKBOACWPPSCSnr", sink.readProperty("keyboard_settings"));
	}
}
