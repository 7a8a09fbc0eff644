package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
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
	/** The system user dictionary holding one word with a shortcut, for any locale. */
	public static final class UserDictionary extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] {Words.WORD, Words.SHORTCUT, Words.LOCALE});
			cursor.addRow(new Object[] {"goodnight", "gn", null});
			return cursor;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void shortcutOffersWordAndPickCommitsIt() {
		ShadowContentResolver.registerProviderInternal(Words.CONTENT_URI.getAuthority(), new UserDictionary());
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_UNSPECIFIED);
		kb.type("gn");
		TextView cell = (TextView) ((ViewGroup) kb.ime.mSuggestionStripView.getChildAt(0)).getChildAt(1);
		assertEquals("goodnight", cell.getText().toString());
		cell.performClick();
		assertEquals("goodnight", kb.text());
	}
}
