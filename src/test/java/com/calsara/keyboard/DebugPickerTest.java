/*
 * Clears the stored install variant and opens the debug config activity. Its rows are read from
 * the layout inside its scroll view: a header, then one row per TestVariant value, with the
 * control marked as default. Clicking the control row must store its value under install_variant,
 * finish the picker and start EntryActivity.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.time.Duration;

import com.qualeren.sdk.internal.framework.data.SdkPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import variant.TestVariant;

/** With no known variant stored, the debug picker lists the variants; a tap stores one and restarts. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DebugPickerTest {
	@Test
	public void tapStoresVariantAndRestarts() {
		Application app = Device.start();
		SharedPreferences variants = SdkPreferences.getNamedPreferences(app, "InstallVariant", 0);
		// commit writes synchronously, so the empty store is in place before the picker is built.
		variants.edit().clear().commit();

		DebugConfigActivity picker = Robolectric.buildActivity(DebugConfigActivity.class).setup().get();
		ViewGroup rows = (ViewGroup) ((ScrollView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		assertEquals("TestVariant", ((TextView) rows.getChildAt(0)).getText().toString());
		// One header plus one row per value; three values, for example, give four children.
		assertEquals(TestVariant.values().length + 1, rows.getChildCount());
		TextView control = (TextView) rows.getChildAt(1);
		assertEquals(TestVariant.CONTROL.value + " (default)", control.getText().toString());

		// Runs a second of main-looper tasks posted during setup before the click.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		control.performClick();
		assertEquals(TestVariant.CONTROL.value, variants.getString("install_variant", null));
		assertTrue(picker.isFinishing());
		// The restart shows as the next activity the picker started.
		assertEquals(EntryActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
	}
}
