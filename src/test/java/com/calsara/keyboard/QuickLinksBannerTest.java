/*
 * After the first sync from SyncTestBase, registers a browser that handles https links and waits
 * until two quick links are stored and read. It then opens the keyboard on a messaging field and
 * checks the banner's list. Clicking the "Deals" entry must start a VIEW intent with that entry's
 * link.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import java.time.Duration;

import quicklinks.QuickLinksAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A messaging field (multi-line text, send): the synced quick links show above the toolbar; a tap opens its link. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class QuickLinksBannerTest extends SyncTestBase {
	@Test
	public void messagingFieldShowsQuickLinksAndTapOpensLink() {
		firstSync();
		ComponentName browser = new ComponentName("org.example.browser", "Browser"); // an installed browser
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addDataScheme("https");
		web.addCategory(Intent.CATEGORY_DEFAULT);
		// Without an activity matching VIEW, https and the default category, the link would have
		// nowhere to resolve.
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
		waitFor(() -> rows("SELECT uid FROM quicklinks").size() == 2);
		long synced = System.currentTimeMillis(); // the quick-links repository reads them in the background
		// waitFor polls until two seconds of real time have passed since the rows appeared.
		waitFor(() -> System.currentTimeMillis() - synced > 2000);
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, EditorInfo.IME_ACTION_SEND);
		// Idling the main looper for one second lets posted view work run before the banner is
		// searched for.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		QuickLinksAdapter list = (QuickLinksAdapter) ToolbarTest.find(kb.inputView, QuickLinksAdapter.class);
		assertNotNull(list);
		waitFor(() -> list.getAdapter().getItemCount() == 2);
		// Child views exist only after layout, so the adapter's count of 2 is checked first and
		// the view count only after this.
		kb.layout();
		assertEquals(2, list.getChildCount());
		// Picks whichever child reads "Deals": the index is 0 if the first child shows "Deals",
		// otherwise 1. For example, children "Other", "Deals" give 1.
		int deals = ((TextView) ToolbarTest.find(list.getChildAt(0), TextView.class)).getText().toString().equals("Deals") ? 0 : 1;
		assertEquals("Deals", ((TextView) ToolbarTest.find(list.getChildAt(deals), TextView.class)).getText().toString()); // equal scores: either order
		list.getChildAt(deals).performClick();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals("https://deals.example/", opened.getDataString());
	}
}
