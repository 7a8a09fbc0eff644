package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.UserDictionary.Words;
import android.text.InputType;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowContentResolver;

/** A shortcut of the system user dictionary, typed, offers its word in the strip; tapping it commits it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class UserDictionarySuggestionTest {
	@Test
	public void shortcutOffersWordAndPickCommitsIt() {
		// the system user dictionary holding one word with a shortcut, for any locale
		ShadowContentResolver.registerProviderInternal(Words.CONTENT_URI.getAuthority(), new ContactsSuggestionTest.OneRow(new String[] {Words.WORD, Words.SHORTCUT, Words.LOCALE}, "goodnight", "gn", null));
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_UNSPECIFIED);
		kb.typeReported("gn");
		TextView cell = (TextView) ((ViewGroup) kb.ime.mSuggestionStripView.getChildAt(0)).getChildAt(1);
		assertEquals("goodnight", cell.getText().toString());
		assertTrue(kb.shown(cell));
		cell.performClick();
		assertEquals("goodnight", kb.text());
	}
}
