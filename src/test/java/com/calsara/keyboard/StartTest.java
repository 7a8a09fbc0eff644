/*
 * Starts the device and checks the application class, the stored install variant, and that a
 * second SDK start is refused. It then clears the SDK preferences, writes legacy values and reruns
 * onCreate to see them copied. Finally it changes a legacy value to see that it is not copied
 * again.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;


import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.MochaSdkConfig;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import variant.TestVariant;

/** The manifest's Application starts the SDK, stores the install variant and copies legacy preferences once. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StartTest {
	@Test
	public void startCompletes() {
		Application app = Device.start();
		assertTrue(app instanceof CalsaraApplication);

		String variant = SdkPreferences.getNamedPreferences(app, "InstallVariant", 0).getString("install_variant", null);
		assertNotNull(TestVariant.fromValue(variant));
		// A second start returns SDK_ALREADY_INITIALIZED instead of starting again.
		assertEquals(MochaSdk.SDK_ALREADY_INITIALIZED, MochaSdk.start(app, new MochaSdkConfig("campaign", true, TestVariant.CONTROL)));

		SharedPreferences legacy = PreferenceManager.getDefaultSharedPreferences(app);
		SharedPreferences prefs = SdkPreferences.getPreferences(app);
		// commit writes synchronously, so onCreate sees both the emptied SDK preferences and the
		// legacy values.
		prefs.edit().clear().commit();
		legacy.edit().putString("theme", "dark").putInt("size", 3).commit();
		app.onCreate();
		assertEquals("dark", prefs.getString("theme", null));
		assertEquals(3, prefs.getInt("size", 0));

		legacy.edit().putString("theme", "light").commit();
		// "dark" stays, so once values have been copied a later onCreate leaves them alone.
		app.onCreate();
		assertEquals("dark", prefs.getString("theme", null));
	}
}
