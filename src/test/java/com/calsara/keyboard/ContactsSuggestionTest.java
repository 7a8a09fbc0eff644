/*
 * Puts one contact row behind the contacts authority and grants READ_CONTACTS. Then it types two
 * letters on a plain text field and expects the suggestion strip to offer the matching word of the
 * name. Clicking that suggestion must leave only the word in the field. The provider and the
 * permission are both in place before the keyboard is created.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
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

/** With contacts readable, a word of a contact's name is offered for its first letters; tapping it commits it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ContactsSuggestionTest {
	/** A system provider holding one row. */
	static final class OneRow extends ContentProvider {
		private final String[] columns;
		private final Object[] row;

		/**
		 * Values pair with columns by position, and their counts must match, since
		 * MatrixCursor.addRow throws IllegalArgumentException otherwise.
		 */
		OneRow(String[] columns, Object... row) {
			this.columns = columns;
			this.row = row;
		}

		@Override public boolean onCreate() { return true; }
		/**
		 * The uri, projection, selection and order are ignored, so every query gets the same
		 * single row and the constructor's column list decides what a caller can read.
		 */
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// A fresh cursor on each call, so every query starts before the row with its own
			// position.
			MatrixCursor cursor = new MatrixCursor(columns);
			cursor.addRow(row);
			return cursor;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void contactNameOfferedAndPicked() {
		// the system contacts holding one contact
		ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new OneRow(new String[] {"_id", "display_name", "times_contacted", "last_time_contacted", "starred"}, 1, "Maria Lopez", 3, 0, 1));
		// The permission goes to the application that Device.start returns, after the stock
		// keyboard settings are set.
		shadowOf(Device.start()).grantPermissions(Manifest.permission.READ_CONTACTS);
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_UNSPECIFIED);
		kb.typeReported("lo");
		// The strip's first child is a group, and its cell at index 1 holds the word; "lo" matches
		// the second word of "Maria Lopez", capitalised as stored.
		TextView cell = (TextView) ((ViewGroup) kb.ime.mSuggestionStripView.getChildAt(0)).getChildAt(1);
		assertEquals("Lopez", cell.getText().toString());
		assertTrue(kb.shown(cell));
		cell.performClick();
		// The field holds "Lopez" alone, so the typed "lo" was replaced rather than kept in front.
		assertEquals("Lopez", kb.text());
	}
}
