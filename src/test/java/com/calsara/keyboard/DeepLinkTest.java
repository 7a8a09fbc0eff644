package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsara.keemojikeyboard.keyboard.R;
import com.calsara.keyboard.features.mainApp.MainAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import core.ScreenType;
import core.ThemesRoute;
import stickers.StickerPackFragment;

/** The new-pack notification's link opens the Stickers tab on that pack, with its title and stickers. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DeepLinkTest extends SyncTestBase {
	@Test
	public void packLinkOpensThePack() {
		firstSync();
		MainAppTest.openActivated(app);
		MainAppActivity main = Robolectric.buildActivity(MainAppActivity.class,
				MainAppActivity.IntentFactory.createIntent(app, ScreenType.Stickers, new ThemesRoute.Pack("Cats"))).setup().get();
		waitFor(() -> main.findViewById(R.id.name) != null && "Cats".contentEquals(((TextView) main.findViewById(R.id.name)).getText()));
		assertTrue(main.getCurrentFragment() instanceof StickerPackFragment);
		assertEquals("Cats", ((TextView) main.findViewById(R.id.name)).getText().toString());
		assertEquals(1, ((RecyclerView) main.findViewById(R.id.stickers)).getAdapter().getItemCount());
	}
}
