/*
 * Finds the search widget in a browser field after the first sync, turns search off from its
 * settings menu, and checks that the widget is gone. It then moves to another browser field and
 * types, expecting no widget at all. The setting must outlast the change of field.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import java.time.Duration;

import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.sdk.search.MochaSearchWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowPopupMenu;

/** The search widget's settings menu turns search off: the widget folds away, and shows no more in browser fields. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SearchOffTest extends SyncTestBase {
	@Test
	public void searchOffHidesWidget() {
		firstSync();
		KeyboardOnField kb = new KeyboardOnField(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI, EditorInfo.IME_ACTION_GO);
		// Idling for one second gives the widget time to be added before it is searched for.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View widget = ToolbarTest.find(kb.inputView, MochaSearchWidget.class);
		assertNotNull(widget);
		widget.findViewById(R.id.mochaSettingsCogwheel).performClick();
		// The menu item is run through the model of the popup that the cogwheel click opened.
		ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.action_search_off, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the widget's collapse
		// Laying out applies the visibility change before it is read.
		kb.layout();
		assertEquals(View.GONE, widget.getVisibility());

		// search stays off: in the next browser field no widget shows while typing
		kb.moveTo(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI, EditorInfo.IME_ACTION_GO, app.getPackageName());
		kb.type("g");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// find returns null only when no MochaSearchWidget is in the view tree at all, which is
		// stricter than a hidden widget.
		assertNull(ToolbarTest.find(kb.inputView, MochaSearchWidget.class));
	}
}
