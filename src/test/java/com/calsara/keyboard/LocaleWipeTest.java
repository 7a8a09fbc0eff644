/*
 * Fills the database through SyncTestBase's first sync, then sets the default locale to France and
 * broadcasts ACTION_LOCALE_CHANGED. The wipe does not finish within the broadcast call, so the
 * test polls until the brands table is empty before checking both tables.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A change of the phone's locale wipes the synced content. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LocaleWipeTest extends SyncTestBase {
	@Test
	public void localeChangeWipesTheContent() {
		firstSync();
		Locale.setDefault(Locale.FRANCE);
		app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
		waitFor(() -> rows("SELECT uid FROM brands").isEmpty());
		assertEquals(List.of(), rows("SELECT uid FROM brands"));
		assertEquals(List.of(), rows("SELECT uid FROM vibes"));
	}
}
