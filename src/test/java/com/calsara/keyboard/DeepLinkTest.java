/*
 * After a first sync, builds the main activity twice from intents made by its intent factory. The
 * first opens the Stickers screen on pack "Cats", the second the Themes screen on theme "t1". Each
 * check first waits for views filled in after setup. For the pack it checks the fragment, the
 * title and the single sticker; for the theme, the first pager page with the list's second row
 * showing.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calsara.keemojikeyboard.keyboard.R;
import com.calsara.keyboard.features.mainApp.MainAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import app.themes.ThemesFragment2;
import core.ScreenType;
import core.ThemesRoute;
import stickers.StickerPackFragment;

/** The new-pack notification's link opens the Stickers tab on that pack, with its title and stickers; the new-theme one opens the Themes tab on its Themes page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DeepLinkTest extends SyncTestBase {
	@Test
	public void packAndThemeLinksOpenTheirPages() {
		firstSync();
		// The app is opened as activated first; the returned controller is not used.
		MainAppTest.openActivated(app);
		MainAppActivity main = Robolectric.buildActivity(MainAppActivity.class,
				MainAppActivity.IntentFactory.createIntent(app, ScreenType.Stickers, new ThemesRoute.Pack("Cats"))).setup().get();
		// The name view may not exist yet, so null is checked before the cast and the text
		// compared.
		waitFor(() -> main.findViewById(R.id.name) != null && "Cats".contentEquals(((TextView) main.findViewById(R.id.name)).getText()));
		assertTrue(main.getCurrentFragment() instanceof StickerPackFragment);
		assertEquals("Cats", ((TextView) main.findViewById(R.id.name)).getText().toString());
		assertEquals(1, ((RecyclerView) main.findViewById(R.id.stickers)).getAdapter().getItemCount());

		MainAppActivity themes = Robolectric.buildActivity(MainAppActivity.class, MainAppActivity.IntentFactory.createIntent(app,
				ScreenType.Themes, new ThemesRoute.Theme(new ThemesRoute.Theme.Target.ById("t1")))).setup().get();
		// The list can be null until the page is built, so it is checked before counting its rows.
		waitFor(() -> ThemesTabTest.list(themes) != null && ThemesTabTest.list(themes).getChildCount() >= 2); // "Featured", the built-in theme
		assertTrue(themes.getCurrentFragment() instanceof ThemesFragment2);
		assertEquals(0, ((ViewPager2) themes.findViewById(R.id.pager)).getCurrentItem());
		assertTrue(ThemesTabTest.list(themes).getChildAt(1).isShown());
	}
}
