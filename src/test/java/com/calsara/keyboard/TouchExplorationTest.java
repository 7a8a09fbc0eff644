package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.text.InputType;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorInfo;

import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.inputmethod.latin.common.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** With touch exploration on, a finger hovering over a key and lifting off it types that key; lifting outside the keyboard types nothing. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TouchExplorationTest {
	@Test
	public void hoverAndLiftTypesTheKey() {
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_UNSPECIFIED);
		AccessibilityManager am = (AccessibilityManager) kb.ime.getSystemService(Context.ACCESSIBILITY_SERVICE);
		shadowOf(am).setEnabled(true);
		shadowOf(am).setTouchExplorationEnabled(true);
		// symbols and back: the letters are shown again, now for accessibility
		kb.tap(Constants.CODE_SWITCH_ALPHA_SYMBOL);
		kb.tap(Constants.CODE_SWITCH_ALPHA_SYMBOL);
		Key key = kb.keyboardView.getKeyboard().getKey('h');
		hover(kb, MotionEvent.ACTION_HOVER_ENTER, key.hitBox.exactCenterX(), key.hitBox.exactCenterY());
		hover(kb, MotionEvent.ACTION_HOVER_EXIT, key.hitBox.exactCenterX(), key.hitBox.exactCenterY());
		assertEquals("h", kb.text());
		// entering on "o" and lifting far to the right of the keyboard
		key = kb.keyboardView.getKeyboard().getKey('o');
		hover(kb, MotionEvent.ACTION_HOVER_ENTER, key.hitBox.exactCenterX(), key.hitBox.exactCenterY());
		hover(kb, MotionEvent.ACTION_HOVER_EXIT, 3 * kb.keyboardView.getWidth(), key.hitBox.exactCenterY());
		assertEquals("h", kb.text());
	}

	private static void hover(KeyboardOnField kb, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(t, t, action, x + kb.keyboardView.getPaddingLeft(), y + kb.keyboardView.getPaddingTop(), 0);
		event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
		kb.keyboardView.dispatchGenericMotionEvent(event);
	}
}
