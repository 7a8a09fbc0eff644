package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A field that takes no images, in an app with a send screen for GIFs: a tapped GIF is shared to that app. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class GifShareTest extends SyncTestBase {
	@Test
	public void gifSharedToAppOfFieldTakingNoGifs() throws Exception {
		firstSync();
		waitFor(() -> rows("SELECT uid FROM vibes WHERE uid = 'g1'").size() == 1);
		// the field's app (this package, as KeyboardOnField fills it in) has an activity taking sent GIFs
		ComponentName sendScreen = new ComponentName(app.getPackageName(), "SendActivity");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(sendScreen);
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addDataType("image/gif");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(sendScreen, filter);
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_SEND);
		RecyclerView grid = GifPanelTest.open(kb, 2);
		grid.getChildAt(0).performClick();
		Intent[] sent = new Intent[1];
		waitFor(() -> (sent[0] = shadowOf(app).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_SEND, sent[0].getAction());
		assertEquals("image/gif", sent[0].getType());
		assertEquals(app.getPackageName(), sent[0].getPackage());
		assertEquals("", kb.text());
	}
}
