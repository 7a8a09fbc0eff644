package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.home.HomeFragment;
import app.stickers.StickerPacksFragment;
import app.themes.ThemesFragment2;
import com.calsara.keemojikeyboard.keyboard.R;
import com.calsara.keyboard.features.mainApp.MainAppActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import core.ScreenType;

/** An activated keyboard opens the main app from the launcher, on Home; each tab opens from the bottom bar, and Home's buttons open theirs. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MainAppTest {
	@Test
	public void tabsOpenFromBottomBar() {
		MainAppActivity main = openActivated(Device.start()).get();
		assertTrue(main.getCurrentFragment() instanceof HomeFragment);
		Menu tabs = main.bottomNavigationView.getMenu();
		assertEquals(3, tabs.size());

		ArrayList<View> empty = new ArrayList<>();
		main.bottomNavigationView.findViewById(ScreenType.Stickers.ordinal()).performClick();
		View stickers = shown(main, StickerPacksFragment.class);
		SyncTestBase.waitFor(() -> { // the installed packs are read off the main thread
			stickers.findViewsWithText(empty, main.getString(R.string.main_app_stickers_list_loading_unavailable_installed_title), View.FIND_VIEWS_WITH_TEXT);
			return !empty.isEmpty();
		});
		assertTrue(empty.get(0).isShown());
		main.bottomNavigationView.findViewById(ScreenType.Themes.ordinal()).performClick();
		assertTrue(shown(main, ThemesFragment2.class).findViewById(R.id.main).isShown());

		// Home's label and buttons read as they say, and each button opens its screen
		String[] labels = {"Themes", "Stickers", "Wallpapers"};
		int[] buttons = {R.id.themes, R.id.stickers, R.id.wallpapers};
		Class<?>[] screens = {ThemesFragment2.class, StickerPacksFragment.class, ThemesFragment2.class};
		for (int i = 0; i < 3; i++) {
			main.bottomNavigationView.findViewById(ScreenType.Home.ordinal()).performClick();
			View home = shown(main, HomeFragment.class);
			layOut(main);
			assertEquals("Discover", shownText(home, R.id.discoverLabel));
			assertEquals(labels[i], shownText(home, buttons[i]));
			home.findViewById(buttons[i]).performClick();
			shown(main, screens[i]);
		}
	}

	/** The activity's window laid out on a phone-sized screen. */
	static void layOut(Activity activity) {
		View window = activity.getWindow().getDecorView();
		window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		window.layout(0, 0, 1080, 1920);
	}

	/** The text of a view that is shown and takes room. */
	private static String shownText(View screen, int id) {
		TextView view = screen.findViewById(id);
		assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
		return view.getText().toString();
	}

	/** The tab on top after a tap: its screen's view. */
	private static View shown(MainAppActivity main, Class<?> screen) {
		shadowOf(Looper.getMainLooper()).idle();
		Fragment top = main.getCurrentFragment();
		assertEquals(screen, top.getClass());
		assertTrue(top.isResumed());
		return top.requireView();
	}

	/** Starts the app from the launcher with this keyboard enabled and selected; the launcher opens the main app. */
	static ActivityController<MainAppActivity> openActivated(Application app) {
		InputMethodInfo ours = new InputMethodInfo(app.getPackageName(), CalsaraIME.class.getName(), "Keyboard", null);
		InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
		shadowOf(imm).setInputMethodInfoList(Collections.singletonList(ours));
		shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(ours));
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ours.getId());
		EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).create().get();
		ActivityController<MainAppActivity> main = Robolectric.buildActivity(MainAppActivity.class, shadowOf(entry).getNextStartedActivity()).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(main.get().isFinishing());
		assertNotNull(main.get().bottomNavigationView);
		return main;
	}
}
