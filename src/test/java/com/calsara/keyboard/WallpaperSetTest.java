/*
 * Drives the app from a first sync to applying a wallpaper. It opens the activated main screen and
 * reaches the Wallpapers list through WallpapersPageTest.openWallpapers. It then taps the first
 * item, taps Apply once it is enabled, and picks the home screen in the dialog that opens.
 * RecordingWallpaperManager, installed as a shadow by the Config annotation, keeps in SET what was
 * set for each wallpaper flag. The test expects a bitmap 4 pixels wide under FLAG_SYSTEM and
 * nothing under FLAG_LOCK.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.WallpaperFragment;
import com.calsara.keemojikeyboard.keyboard.R;
import com.calsara.keyboard.features.mainApp.MainAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;


/** A synced wallpaper opened from the Wallpapers page, applied to the home screen: the phone's home screen gets its picture. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = RecordingWallpaperManager.class)
public class WallpaperSetTest extends SyncTestBase {
	@Test
	public void wallpaperSetOnHomeScreen() {
		firstSync();
		MainAppActivity main = MainAppTest.openActivated(app).get();
		RecyclerView list = WallpapersPageTest.openWallpapers(main);
		// The list is measured and laid out at 480 by 800 by hand so that it creates its item
		// views; without a layout pass, getChildAt(0) would be null.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		list.getChildAt(0).performClick();
		// Runs the work the click posted on the main looper before the current fragment is read.
		shadowOf(Looper.getMainLooper()).idle();
		WallpaperFragment wallpaper = (WallpaperFragment) main.getCurrentFragment();
		View apply = wallpaper.requireView().findViewById(R.id.btnApply);
		waitFor(apply::isEnabled);
		apply.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The choice dialog is taken as the first child fragment of the wallpaper page, so it must
		// be the only one there.
		DialogFragment dialog = (DialogFragment) wallpaper.getChildFragmentManager().getFragments().get(0);
		dialog.requireView().findViewById(R.id.homeScreen).performClick();
		waitFor(() -> RecordingWallpaperManager.SET.containsKey(WallpaperManager.FLAG_SYSTEM));
		assertEquals(4, RecordingWallpaperManager.SET.get(WallpaperManager.FLAG_SYSTEM).getWidth());
		assertFalse(RecordingWallpaperManager.SET.containsKey(WallpaperManager.FLAG_LOCK));
	}
}
