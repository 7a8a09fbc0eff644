package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Keys tapped on CalsaraIME's keyboard land in the text field: shift, delete, space, enter's action. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TypingTest {
	@Test
	public void lettersLandInTheField() {
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_SEND);
		kb.tap(-1);
		kb.type("Hix");
		kb.tap(-5);
		kb.tap(' ');
		kb.type("yo");
		assertEquals("Hi yo", kb.text());
		int[] action = {0};
		kb.field.setOnEditorActionListener((v, id, e) -> { action[0] = id; return true; });
		kb.tap('\n');
		assertEquals(EditorInfo.IME_ACTION_SEND, action[0]);
		assertEquals("Hi yo", kb.text());
	}
}
