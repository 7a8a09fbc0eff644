package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Keys tapped on CalsaraIME's keyboard land in the text field: auto-caps at a sentence start, shift,
 * delete, space, double-space period, the symbols pages and back, enter's action.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TypingTest {
	@Test
	public void lettersLandInTheField() {
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, EditorInfo.IME_ACTION_SEND);
		kb.type("Hix");
		kb.tap(-5);
		kb.tap(' ');
		kb.tap(-1);
		kb.type("Yo");
		kb.tap(' ');
		kb.tap(' ');
		kb.type("A");
		kb.tap(-3);
		kb.type("1");
		kb.tap(-1);
		kb.type("=");
		kb.tap(-3);
		kb.type("b");
		assertEquals("Hi Yo. A1=b", kb.text());
		int[] action = {0};
		kb.field.setOnEditorActionListener((v, id, e) -> { action[0] = id; return true; });
		kb.tap('\n');
		assertEquals(EditorInfo.IME_ACTION_SEND, action[0]);
		assertEquals("Hi Yo. A1=b", kb.text());
	}
}
