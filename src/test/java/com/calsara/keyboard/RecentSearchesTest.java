/*
 * Searches "gamma" in a browser field and taps the "Gamma" result. It then deletes the query so
 * the widget turns to its recent-searches list, and finally clears that list through the widget's
 * settings menu. Each asynchronous step is awaited with waitFor rather than a fixed pause.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;

import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.inputmethod.latin.common.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowPopupMenu;

/** A result tapped in the search widget is listed under recent searches once the field is empty; the settings menu's clear empties the list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class RecentSearchesTest extends SyncTestBase {
	@Test
	public void tappedResultIsRecentUntilCleared() {
		firstSync();
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI, EditorInfo.IME_ACTION_GO);
		View widget = SearchResultClickTest.search(kb, "gamma", "Gamma");
		// Tapping the result is what records it as a recent search.
		SearchResultClickTest.row(widget, R.id.mochaRecyclerView, "Gamma").performClick();

		for (int i = 0; i < 5; i++) kb.tap(Constants.CODE_DELETE); // the field emptied: recent searches show (lowercased)
		// Reports the cursor moving from offset 1 to 0, as after the last of the five deletes, so
		// the widget sees an empty field.
		kb.ime.onUpdateSelection(1, 1, 0, 0, -1, -1);
		// The recent list is looked up once in the widget and polled until it shows the lowercased
		// entry.
		View recents = widget.findViewById(R.id.recentSearches);
		waitFor(() -> { // the widget waits 200 ms before showing a shorter query's state
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return recents.getVisibility() == View.VISIBLE && SearchResultClickTest.row(recents, R.id.list, "gamma") != null;
		});
		assertNotNull(SearchResultClickTest.row(recents, R.id.list, "gamma"));
		assertEquals(View.VISIBLE, recents.getVisibility());

		widget.findViewById(R.id.mochaSettingsCogwheel).performClick();
		// The clear-all item is run straight from the popup menu's model rather than by clicking a
		// drawn item.
		ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.action_clear_all, 0);
		RecyclerView list = recents.findViewById(R.id.list);
		// Clearing finishes asynchronously, so the item count is polled down to 0 before the
		// assertion.
		waitFor(() -> list.getAdapter().getItemCount() == 0);
		assertEquals(0, list.getAdapter().getItemCount());
	}
}
