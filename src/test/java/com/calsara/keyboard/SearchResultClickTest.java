package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;

import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.sdk.search.MochaSearchWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A query typed in a browser field lists the synced brand in the search widget; tapping its row opens the brand's link. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SearchResultClickTest extends SyncTestBase {
	@Test
	public void tappedBrandOpensItsLink() {
		firstSync();
		browserInstalled(app, "https://gamma.example/");
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI, EditorInfo.IME_ACTION_GO);
		row(search(kb, "gamma games", "Gamma"), R.id.mochaRecyclerView, "Gamma").performClick(); // either word finds the brand
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://gamma.example/", opened.getDataString()); // the brand's link in brands.json
	}

	/** Types this query in the field; the search widget that CalsaraIME shows over it, once it lists a row with this title. */
	static View search(KeyboardOnField kb, String query, String title) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View widget = ToolbarTest.find(kb.inputView, MochaSearchWidget.class);
		shadowOf(widget).callOnAttachedToWindow(); // as in the keyboard's window (not attached here)
		kb.type(query);
		kb.ime.onUpdateSelection(query.length() - 1, query.length() - 1, query.length(), query.length(), -1, -1); // the system reports the field's new selection
		waitFor(() -> row(widget, R.id.mochaRecyclerView, title) != null);
		return widget;
	}

	/** The row of this list of the widget that shows this title, once laid out. */
	static View row(View widget, int listId, String title) {
		ViewGroup list = widget.findViewById(listId);
		View content = (View) list.getParent(); // laid out as in the keyboard's window, where the widget reaches up to below the address bar
		content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
		content.layout(0, 0, 1080, 1000);
		for (int i = 0; i < list.getChildCount(); i++) {
			ArrayList<View> found = new ArrayList<>();
			list.getChildAt(i).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
			if (!found.isEmpty() && title.equals(((TextView) found.get(0)).getText().toString())) return list.getChildAt(i);
		}
		return null;
	}

	/** A web browser is installed (this link opens in it). */
	static void browserInstalled(Context app, String url) {
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "com.example.browser";
		browser.activityInfo.name = "Browser";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
	}
}
