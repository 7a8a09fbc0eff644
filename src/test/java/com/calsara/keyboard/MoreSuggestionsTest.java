/*
 * Types four words sharing the prefix he, then types he with selection reports so the keyboard
 * sees the composing word and fills its suggestion strip. A long press on the strip's second child
 * opens a MoreSuggestionsView inside the input view; a down and an up at a key's hit-box centre
 * pick that word.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.inputmethod.latin.suggestions.MoreSuggestionsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Long-pressing the suggestion strip opens the words that do not fit it; tapping one types it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MoreSuggestionsTest {
	@Test
	public void moreSuggestionPicked() {
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_UNSPECIFIED);
		kb.type("help helm hello hero ");
		// Only typeReported calls onUpdateSelection after each letter, so the strip is read after
		// it rather than after type.
		kb.typeReported("he");
		ViewGroup strip = (ViewGroup) kb.ime.mSuggestionStripView.getChildAt(0);
		assertTrue(kb.shown(strip.getChildAt(1)));
		assertTrue(strip.getChildAt(1).performLongClick());
		kb.layout();
		MoreSuggestionsView panel = (MoreSuggestionsView) ToolbarTest.find(kb.inputView, MoreSuggestionsView.class);
		// The panel must hold exactly two words; the second, at index 1, is the one tapped.
		assertEquals(2, panel.getKeyboard().getSortedKeys().size());
		Key key = panel.getKeyboard().getSortedKeys().get(1);
		long now = SystemClock.uptimeMillis();
		// Events go straight to the panel at the key's own hit-box centre, without the padding
		// offset KeyboardOnField.touch adds for the main keyboard view.
		panel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, key.hitBox.centerX(), key.hitBox.centerY(), 0));
		panel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, key.hitBox.centerX(), key.hitBox.centerY(), 0));
		assertTrue(key.getLabel().startsWith("he"));
		assertEquals("help helm hello hero " + key.getLabel(), kb.text());
		// After the pick the panel is gone from the input view, so find returns null.
		assertNull(ToolbarTest.find(kb.inputView, MoreSuggestionsView.class));
	}
}
