package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsara.keemojikeyboard.keyboard.R;
import com.calsara.keyboard.features.mainApp.MainAppActivity;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeDownloadService;
import com.calsara.keyboard.features.mainApp.themes.themes.ThemeStateView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.main.ThemeItem;
import app.main.ThemeItem.DownloadState;
import app.main.ThemesAdapter;
import core.ScreenType;

/** The Themes tab shows the synced theme; a tap downloads it (zip checked and unpacked; a failed download is told and can be tapped again), a second tap applies it and the keyboard takes its colours. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ThemesTabTest extends SyncTestBase {
	@Test
	public void syncedThemeDownloadsAndApplies() {
		firstSync();
		waitFor(() -> rows("SELECT uid FROM keyboard_themes").equals(List.of("t1")));
		MainAppActivity main = MainAppTest.openActivated(app).get();
		KeyboardOnField keyboard = new KeyboardOnField(InputType.TYPE_CLASS_TEXT, 0);
		main.bottomNavigationView.findViewById(ScreenType.Themes.ordinal()).performClick();
		waitFor(() -> list(main) != null && list(main).getChildCount() == 3); // "Featured", the built-in theme, the synced one
		server.failing = true; // the zip can't be had: the user is told, and a second tap downloads it
		download(main);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Theme download failed", ShadowToast.getTextOfLatestToast());
		server.failing = false;
		download(main);
		waitFor(() -> list(main) != null && list(main).getChildCount() == 3
				&& ((ThemeItem) ((ThemesAdapter) list(main).getAdapter()).getThemes().get(2)).theme instanceof app.theme.KeyboardTheme);
		assertTrue(new File(app.getDir("themes", 0), "t1/theme.json").isFile());

		list(main).getChildAt(2).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		Dialog picker = ShadowDialog.getLatestDialog();
		waitFor(() -> ((ImageView) picker.findViewById(R.id.preview_image)).getDrawable() != null);
		picker.findViewById(R.id.apply_button).performClick();
		waitFor(() -> !picker.isShowing());
		assertEquals(DownloadState.Idle.INSTANCE, stateShown(main, 1)); // the tick leaves the built-in theme for the applied one
		assertEquals(DownloadState.Completed.INSTANCE, stateShown(main, 2));
		assertEquals(0xFF123456, ((ColorDrawable) keyboard.keyboardView.getBackground()).getColor());
	}

	/** A tap on the synced theme, and the download service it starts. */
	private void download(MainAppActivity main) {
		list(main).getChildAt(2).performClick();
		Intent download = shadowOf(app).getNextStartedService();
		while (!download.hasExtra(ThemeDownloadService.THEME_EXTRA)) download = shadowOf(app).getNextStartedService();
		Robolectric.buildService(ThemeDownloadService.class, download).create().startCommand(0, 1);
	}

	private static DownloadState stateShown(MainAppActivity main, int item) {
		return ((ThemeStateView) list(main).getChildAt(item).findViewById(R.id.stateView)).getState();
	}

	/** The themes list, the window laid out on a phone-sized screen (the pager makes its pages then). */
	static RecyclerView list(MainAppActivity main) {
		MainAppTest.layOut(main);
		return main.findViewById(R.id.main);
	}
}
