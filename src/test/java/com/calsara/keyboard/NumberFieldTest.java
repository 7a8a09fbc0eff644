package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A number field gets the digits pad: digits typed on it land in the field. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class NumberFieldTest {
	@Test
	public void digitsLandInNumberField() {
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_NUMBER, EditorInfo.IME_ACTION_DONE);
		kb.type("402");
		kb.tap(-5);
		assertEquals("40", kb.text());
	}
}
