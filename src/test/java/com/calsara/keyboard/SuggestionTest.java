package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A word typed before is suggested in the strip for its first letters; tapping it commits it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SuggestionTest {
	@Test
	public void suggestionShownAndPicked() {
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_UNSPECIFIED);
		kb.type("hello ");
		kb.typeReported("he");
		ViewGroup strip = (ViewGroup) kb.ime.mSuggestionStripView.getChildAt(0);
		TextView cell = (TextView) strip.getChildAt(1);
		assertEquals("hello", cell.getText().toString());
		assertTrue(kb.shown(cell)); // the strip is on screen, with the word in it
		cell.performClick();
		assertEquals("hello hello", kb.text());
	}
}
