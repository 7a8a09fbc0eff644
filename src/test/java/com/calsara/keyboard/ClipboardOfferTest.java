/*
 * Copies a text while the keyboard is on a field, then idles the main looper so the clipboard
 * change is handled. It finds the offer in the toolbar by its text, checks its colour and taps it.
 * withText searches the view tree depth first and skips hidden branches, so an offer that exists
 * but is not visible counts as absent.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.calsara.keemojikeyboard.keyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A text copied while the keyboard is up is offered on the toolbar; a tap on the offer pastes it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ClipboardOfferTest {
	@Test
	public void copiedTextIsOfferedAndPasted() {
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_UNSPECIFIED);
		ClipboardManager clipboard = (ClipboardManager) kb.activity.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("", "see you at 8"));
		// The clipboard change reaches the toolbar through posted work, so the looper must run
		// before the search.
		shadowOf(Looper.getMainLooper()).idle();
		View chip = withText(kb.inputView.findViewById(R.id.toolbar), "see you at 8");
		assertNotNull(chip);
		// The expected colour is the default keyboard theme's text colour attribute, with 0 when
		// the attribute is missing.
		TypedArray theme = kb.activity.obtainStyledAttributes(R.style.MochaDefaultKeyboardTheme, new int[] {R.attr.mocha_kb19_keyboard_text_color});
		assertEquals(theme.getColor(0, 0), ((TextView) chip).getCurrentTextColor()); // the keyboard's text colour, readable on its background
		theme.recycle();
		// The tap pastes into the field, and kb.text() reads the field's text back.
		chip.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("see you at 8", kb.text());
	}

	private static View withText(View view, String text) {
		// A hidden view hides its whole subtree, so none of its children is searched.
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			// Children are tried in order, and the first match found in any branch is returned.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = withText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
