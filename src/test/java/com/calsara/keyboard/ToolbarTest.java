/*
 * Opens the keyboard on a field and counts its visible views as the letters-only baseline. Each
 * toolbar button is then tapped in turn, and the navigator controller's simple class name is
 * checked against the screen expected for it. The screen is closed through its AbcBarView, or
 * through the close-screen code when it has none. After closing, the controller must be null and
 * the visible count must equal the baseline again. The grid screens are reached by reopening the
 * last row button, "more", before each item.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import java.time.Duration;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.framework.AbcBarView;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The toolbar over the keyboard: each button opens its screen there, and closing it brings the letters back. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ToolbarTest {
	@Test
	public void eachButtonOpensItsScreenAndClosingReturnsToLetters() {
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_UNSPECIFIED, "image/*");
		// Advancing the looper by one second runs the posted startup work before the toolbar
		// buttons are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		List<? extends View> row = ((ToolbarView) kb.inputView.findViewById(R.id.toolbar)).buttonViews;
		int letters = shown(kb.inputView);
		// on this narrow screen: logo, stickers, GIFs, chat, search, then "more" for the rest
		String[] rowScreens = {null, "StickerVibesPanel", "GifsVibesView", "ChatScreen", "BrowserScreen"};
		for (int i = 0; i < rowScreens.length; i++) {
			// Index i of the row matches rowScreens[i]; null marks the logo, which opens no
			// screen.
			tap(kb, row.get(i));
			checkScreenAndClose(kb, rowScreens[i], letters);
		}
		// the expanded grid: clipboard (pastes, the grid stays), themes, settings
		String[] gridScreens = {"ExpandedButtonsScreen", "ThemesButtonPresenterImpl", "SettingsPresenter"};
		for (int i = 0; i < gridScreens.length; i++) {
			// Closing returned to the letters, so "more" has to be tapped again before each grid
			// item.
			tap(kb, row.get(row.size() - 1));
			assertEquals("ExpandedButtonsScreen", kb.ime.getNavigator().getController().getClass().getSimpleName());
			// find returns the first visible RecyclerView in depth-first order, which is taken to
			// be the grid; child i is item i.
			tap(kb, ((ViewGroup) find(kb.inputView, RecyclerView.class)).getChildAt(i));
			checkScreenAndClose(kb, gridScreens[i], letters);
		}
	}

	private static void checkScreenAndClose(KeyboardOnField kb, String screen, int letters) {
		if (screen == null) {
			assertNull(kb.ime.getNavigator().getController());
			assertEquals(letters, shown(kb.inputView));
			return;
		}
		assertEquals(screen, kb.ime.getNavigator().getController().getClass().getSimpleName());
		// An open screen must add views, so the count is strictly above the baseline.
		assertTrue(shown(kb.inputView) > letters);
		View abcBar = find(kb.inputView, AbcBarView.class);
		if (abcBar != null) {
			tap(kb, ((ViewGroup) abcBar).getChildAt(0));
		} else {
			kb.ime.onCodeInput(-14, -1, -1, false); // the close-screen code
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The screen name is the assertion message, so a failure names the screen that stayed
		// open.
		assertNull(screen, kb.ime.getNavigator().getController());
		assertEquals(letters, shown(kb.inputView));
		assertEquals(View.VISIBLE, kb.keyboardView.getVisibility());
	}

	private static void tap(KeyboardOnField kb, View view) {
		view.performClick();
		// Runs the tasks delayed by up to a second, then lays the view out again so that new views
		// are counted and found.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		kb.layout();
	}

	/** Views shown in the input view, the toolbar's own counted as one. */
	private static int shown(View view) {
		// A hidden subtree counts 0 whatever its children are: a visible group with two visible
		// children and one gone child counts 3.
		if (view.getVisibility() != View.VISIBLE) {
			return 0;
		}
		int count = 1;
		// Children of the ToolbarView are not visited, so the whole toolbar adds just 1.
		if (view instanceof ViewGroup && !(view instanceof ToolbarView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				count += shown(((ViewGroup) view).getChildAt(i));
			}
		}
		return count;
	}

	static View find(View view, Class<?> type) {
		// A match that is not visible is passed over, but its own children are still searched.
		if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
