package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;

import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.qualeren.keyboard.framework.AbcBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The emoji key opens MochaIME's emoji screen over the keyboard; the close-screen code (-14) shuts it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class EmojiKeyTest {
	@Test
	public void emojiKeyOpensEmojiScreen() {
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_UNSPECIFIED);
		assertEquals(0, abcBars(kb.inputView));
		kb.tap(-11);
		assertEquals(1, abcBars(kb.inputView));
		// the close-screen code, as the keyboard view hands a key's code to the IME
		kb.ime.onCodeInput(-14, -1, -1, false);
		assertEquals(0, abcBars(kb.inputView));
		assertEquals("", kb.text());
	}

	/** The emoji screen's bar with the ABC key back to the letters, where the input view shows it. */
	private static int abcBars(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return 0;
		}
		int count = view instanceof AbcBarView ? 1 : 0;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				count += abcBars(((ViewGroup) view).getChildAt(i));
			}
		}
		return count;
	}
}
