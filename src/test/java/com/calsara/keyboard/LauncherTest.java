/*
 * Drives EntryActivity through several device states in one test, building a new EntryActivity
 * each time and reading the activity it starts. The states build on each other in order: nothing
 * registered, then the keyboard installed and enabled through the InputMethodManager shadow, then
 * also selected as the default input method in secure settings. Device.start supplies the
 * application whose started-activity queue the middle cases read.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import app.activation2.ActivationSwitchFragment;
import com.calsara.keemojikeyboard.keyboard.R;
import com.calsara.keyboard.features.mainApp.MainAppActivity;
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * EntryActivity's routes: a web link, a fresh install, a keyboard enabled but not selected (the
 * activation screen, whose splash goes on to the switch step), an activated keyboard; the launcher finishes, so Back leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LauncherTest {
	@Test
	public void routes() {
		Application app = Device.start();

		// Here the started intent is read from the activity's own shadow; the next two cases read
		// it from the application's shadow.
		Intent link = new Intent(app, EntryActivity.class).putExtra("open-url-in-browser", "https://example.com/a");
		EntryActivity linkEntry = Robolectric.buildActivity(EntryActivity.class, link).create().get();
		Intent view = shadowOf(linkEntry).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("https://example.com/a"), view.getData());
		assertTrue(linkEntry.isFinishing());

		// No input method is registered yet, so this is the fresh-install route, which also leads
		// to the activation screen.
		assertTrue(Robolectric.buildActivity(EntryActivity.class).create().get().isFinishing());
		assertEquals(ActivationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		InputMethodInfo ours = new InputMethodInfo(app.getPackageName(), CalsaraIME.class.getName(), "Keyboard", null);
		InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
		shadowOf(imm).setInputMethodInfoList(Collections.singletonList(ours));
		// Enabled but not yet written as DEFAULT_INPUT_METHOD, so the entry still routes to
		// activation.
		shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(ours));
		assertTrue(Robolectric.buildActivity(EntryActivity.class).create().get().isFinishing());
		Intent activation = shadowOf(app).getNextStartedActivity();
		assertEquals(ActivationActivity.class.getName(), activation.getComponent().getClassName());
		// setup brings the activation activity to resumed; the first five seconds of idling let
		// its splash move on before proceed is pressed, the next five let the switch to the next
		// fragment run.
		ActivityController<ActivationActivity> flow = Robolectric.buildActivity(ActivationActivity.class, activation).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		flow.get().findViewById(R.id.proceedButton).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(flow.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ActivationSwitchFragment);

		// Writing our id as the default input method completes activation, so the next entry opens
		// MainAppActivity.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ours.getId());
		ActivityController<EntryActivity> activated = Robolectric.buildActivity(EntryActivity.class).create();
		assertEquals(MainAppActivity.class.getName(), shadowOf(activated.get()).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activated.get().isFinishing());
	}
}
