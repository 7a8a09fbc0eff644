/*
 * Types a word with personalized suggestions on, turns them off, and types a new word. It then
 * turns them back on and checks what the suggestion strip offers. Both toggles go through one
 * helper, so each call flips the setting.
 */
package com.calsara.keyboard;

import static com.calsara.keyboard.KeyboardSettingsTest.closeSettings;
import static com.calsara.keyboard.KeyboardSettingsTest.openSettings;
import static com.calsara.keyboard.KeyboardSettingsTest.rowOf;
import static com.calsara.keyboard.KeyboardSettingsTest.tap;
import static org.junit.Assert.assertEquals;

import android.text.InputType;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.calsara.keemojikeyboard.keyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** With personalized suggestions off in the keyboard's text-correction settings, typed words are neither offered nor learnt. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PersonalizedSuggestionsTest {
	@Test
	public void typedWordsNeitherOfferedNorLearntWhenOff() {
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_UNSPECIFIED);
		// The trailing space commits "hello", which is learnt while the setting still has its
		// starting value.
		kb.type("hello ");
		switchPersonalized(kb);
		kb.type("he");
		// The strip view is looked up once and read again after later typing.
		ViewGroup strip = (ViewGroup) kb.ime.mSuggestionStripView.getChildAt(0);
		assertEquals(1, strip.getChildCount()); // the typed word alone
		kb.type("lp ");
		switchPersonalized(kb);
		// With the setting back on, "hel" offers the "hello" learnt at the start. The "help" typed
		// while the setting was off does not appear.
		kb.type("hel");
		assertEquals(2, strip.getChildCount()); // "hello", not "help"
		assertEquals("hello", ((TextView) strip.getChildAt(1)).getText().toString());
	}

	/**
	 * Each call taps the same row, so two calls restore the setting. Closing the settings hands
	 * input back to the keys before the next typing.
	 */
	private static void switchPersonalized(KeyboardOnField kb) {
		openSettings(kb, "Text correction");
		tap(kb, rowOf(kb.inputView, kb.ime.getString(R.string.mocha_use_personalized_dicts)));
		closeSettings(kb);
	}
}
