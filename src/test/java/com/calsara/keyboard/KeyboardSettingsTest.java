package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import java.time.Duration;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Settings changed in the keyboard's own settings screen change how the keyboard types: no capital at the start, digits on the letters page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class KeyboardSettingsTest {
	@Test
	public void autoCapOffAndNumbersRowOnInKeyboardSettings() {
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
				EditorInfo.IME_ACTION_UNSPECIFIED);
		openSettings(kb, "Preferences");
		tap(kb, rowOf(kb.inputView, "Auto-capitalization"));
		tap(kb, rowOf(kb.inputView, kb.ime.getString(R.string.mocha_numbers_row)));
		kb.ime.onCodeInput(-14, -1, -1, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(kb.ime.getNavigator().getController());
		kb.type("hi1");
		assertEquals("hi1", kb.text());
	}

	/** Opens this page of the settings from the toolbar's expanded grid. */
	static void openSettings(KeyboardOnField kb, String page) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		List<? extends View> row = ((ToolbarView) kb.inputView.findViewById(R.id.toolbar)).buttonViews;
		tap(kb, row.get(row.size() - 1));
		tap(kb, ((ViewGroup) ToolbarTest.find(kb.inputView, RecyclerView.class)).getChildAt(2)); // settings
		tap(kb, rowOf(kb.inputView, page));
	}

	static void tap(KeyboardOnField kb, View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		kb.layout();
	}

	/** The clickable row holding a title with this text. */
	static View rowOf(View view, String title) {
		if (view instanceof TextView && title.equals(((TextView) view).getText().toString())) {
			View row = view;
			while (!row.isClickable()) {
				row = (View) row.getParent();
			}
			return row;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = rowOf(((ViewGroup) view).getChildAt(i), title);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
