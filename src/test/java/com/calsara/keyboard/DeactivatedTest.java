/*
 * Opens the main app as activated and pauses it. It then takes this keyboard out of the enabled
 * list and makes the stock keyboard the default, as a settings change made while away would. On
 * resume the activity must start activation and finish itself.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import com.calsara.keyboard.features.mainApp.MainAppActivity;
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The user removes the keyboard while the main app is open; coming back sends them to activation. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DeactivatedTest {
	@Test
	public void deactivatedKeyboardGoesBackToActivation() {
		Application app = Device.start();
		// Pausing before the settings change means resume must notice the change.
		ActivityController<MainAppActivity> controller = MainAppTest.openActivated(app).pause();
		InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
		shadowOf(imm).setEnabledInputMethodInfoList(Collections.emptyList());
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, Device.STOCK_KEYBOARD);
		// Drops activities started while opening, so the next started activity can only come from
		// resume.
		shadowOf(app).clearNextStartedActivities();

		controller.resume();
		assertEquals(ActivationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(controller.get().isFinishing());
	}
}
