/*
 * Runs the shared first sync, opens the main activity already activated and switches to the
 * Stickers tab. It then polls the window for a view showing the text "Cats" and checks that the
 * first match is on screen.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calsara.keyboard.features.mainApp.MainAppActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import core.ScreenType;

/** The Stickers tab lists the synced sticker packs with their sticker count. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StickersTabTest extends SyncTestBase {
	@Test
	public void syncedPackShows() {
		firstSync();
		MainAppActivity main = MainAppTest.openActivated(app).get();
		// The bottom navigation items use each screen's ordinal as their view id.
		main.bottomNavigationView.findViewById(ScreenType.Stickers.ordinal()).performClick();
		ArrayList<View> found = new ArrayList<>();
		waitFor(() -> {
			// findViewsWithText appends to the list, so it is emptied before each poll. If waitFor
			// runs out of tries, the list stays empty and get(0) throws instead of an assertion
			// failing.
			found.clear();
			main.getWindow().getDecorView().findViewsWithText(found, "Cats", View.FIND_VIEWS_WITH_TEXT);
			return !found.isEmpty();
		});
		assertTrue(found.get(0).isShown());
	}
}
