/*
 * Checks that after a first sync, with the active network given empty capabilities, the Wallpapers
 * page of the Themes tab shows the no_connection text. It opens Themes from the bottom bar, waits
 * for the tabs to show and selects the second tab. It then keeps idling the main looper and
 * searching the window for that text until a view is found.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.calsara.keemojikeyboard.keyboard.R;
import com.calsara.keyboard.features.mainApp.MainAppActivity;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import core.ScreenType;

/** Offline, the Wallpapers page says there is no connection. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class WallpapersOfflineTest extends SyncTestBase {
	@Test
	public void offlineSaysNoConnection() {
		firstSync();
		ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
		// Capabilities built with nothing set carry no transport or internet capability; they are
		// applied before the activity opens.
		shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
		MainAppActivity main = MainAppTest.openActivated(app).get();
		// Bottom bar items are looked up by ScreenType ordinal, so Themes is found by its ordinal.
		main.bottomNavigationView.findViewById(ScreenType.Themes.ordinal()).performClick();
		waitFor(() -> main.findViewById(R.id.tabs) != null && main.findViewById(R.id.tabs).isShown());
		((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
		ArrayList<View> message = new ArrayList<>();
		// findViewsWithText appends to message and the list is never cleared, so the first match
		// found stays at index 0.
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the page scroll
			main.getWindow().getDecorView().findViewsWithText(message, app.getString(R.string.no_connection), View.FIND_VIEWS_WITH_TEXT);
			return !message.isEmpty();
		});
		// Finding the text is not enough: isShown also requires the view and all its ancestors to
		// be visible.
		assertTrue(message.get(0).isShown());
	}
}
