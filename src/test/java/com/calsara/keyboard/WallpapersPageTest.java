/*
 * Checks that after a first sync the Wallpapers page lists exactly one item. It also provides
 * openWallpapers, which WallpaperSetTest uses to reach that list. openWallpapers clicks the Themes
 * item of the bottom bar, waits until the tabs are shown and selects tab index 1. It then idles
 * the main looper 100 ms at a time until a KeyboardFragment child of the current fragment has a
 * view with an adapter.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpapers.ui.KeyboardFragment;
import com.calsara.keemojikeyboard.keyboard.R;
import com.calsara.keyboard.features.mainApp.MainAppActivity;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import core.ScreenType;

/** Once a wallpaper is synced, the Themes tab shows a Wallpapers page listing it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class WallpapersPageTest extends SyncTestBase {
	@Test
	public void syncedWallpaperListed() {
		firstSync();
		// The 1 is the adapter's item count, not the number of laid-out child views.
		assertEquals(1, openWallpapers(MainAppTest.openActivated(app).get()).getAdapter().getItemCount());
	}

	/** The Themes tab's Wallpapers page opened from the bottom bar: its list, once it has its adapter. */
	static RecyclerView openWallpapers(MainAppActivity main) {
		main.bottomNavigationView.findViewById(ScreenType.Themes.ordinal()).performClick();
		// The null check comes first because findViewById gives null until the tabs have been
		// inflated.
		waitFor(() -> main.findViewById(R.id.tabs) != null && main.findViewById(R.id.tabs).isShown());
		((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
		// A one-element array lets the lambda passed to waitFor store the list, since a local
		// captured by a lambda must be effectively final.
		RecyclerView[] list = new RecyclerView[1];
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the page scroll
			// Each pass scans all child fragments, so the last KeyboardFragment with a view wins;
			// its root view is cast to RecyclerView.
			for (Fragment page : main.getCurrentFragment().getChildFragmentManager().getFragments()) {
				if (page instanceof KeyboardFragment && page.getView() != null) list[0] = (RecyclerView) page.getView();
			}
			// The adapter check matters: the view can exist before its adapter is set, and callers
			// read getAdapter().getItemCount().
			return list[0] != null && list[0].getAdapter() != null;
		});
		return list[0];
	}
}
