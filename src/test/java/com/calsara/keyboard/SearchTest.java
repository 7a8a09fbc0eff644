package com.calsara.keyboard;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import androidx.lifecycle.LiveData;
import java.time.Duration;

import com.qualeren.sdk.Brand;
import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.SearchResults;
import com.qualeren.sdk.search.MochaSearchWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A web address field (a browser context): the SDK's search widget shows over the keyboard, and a typed query finds the synced brand (FTS4 tables). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SearchTest extends SyncTestBase {
	@Test
	public void queryInBrowserFieldFindsSyncedBrand() {
		firstSync();
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI, EditorInfo.IME_ACTION_GO);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View widget = ToolbarTest.find(kb.inputView, MochaSearchWidget.class);
		assertNotNull(widget);
		shadowOf(widget).callOnAttachedToWindow(); // as in the keyboard's window (not attached here)
		kb.type("gamma");
		kb.ime.onUpdateSelection(4, 4, 5, 5, -1, -1); // the system reports the field's new selection
		LiveData<SearchResults> results = MochaSdk.Search().searchResultsLiveData();
		waitFor(() -> hasBrand(results.getValue(), "Gamma Games"));
		assertTrue(hasBrand(results.getValue(), "Gamma Games"));
	}

	private static boolean hasBrand(SearchResults results, String title) {
		return results != null && results.getResults().stream().anyMatch(r -> r instanceof Brand && title.equals(((Brand) r).getTitle()));
	}
}
