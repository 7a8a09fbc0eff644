/*
 * Drives the activation flow in Robolectric from a fresh install to the main app, checking which
 * screen is shown after each step. startToAddKeyboard opens the entry activity and follows the
 * intent it starts into ActivationActivity. It then accepts the terms and pages past the benefits
 * to the add keyboard step. The test moves the flow on by changing the shadow InputMethodManager
 * and the secure default input method setting. shown() idles the main looper before every check,
 * so queued fragment transactions have run before the container is read.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import activation.ActivationBenefitsFragment;
import app.activation.ActivationSuccessFragment;
import app.activation2.ActivationSwitchFragment;
import app.activation4.AddKeyboardFragment;
import com.calsara.keemojikeyboard.keyboard.R;
import com.calsara.keyboard.features.mainApp.MainAppActivity;
import com.pageindicator.PageIndicatorView;
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;
import com.qualeren.sdk.internal.framework.data.SdkPreferences;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The activation flow from the launcher: splash, benefits, add keyboard, switch, success, main app. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ActivationTest {
	/**
	 * Both fields are set by startToAddKeyboard, which must run before shown() or click() is used.
	 */
	private Application app;
	private ActivityController<ActivationActivity> flow;
	/**
	 * Stands for CalsaraIME in this package; the same object goes into the enabled list, and its
	 * id goes into the default input method setting, so the flow sees the keyboard as both enabled
	 * and selected.
	 */
	private final InputMethodInfo ours = new InputMethodInfo("com.calsara.keemojikeyboard.keyboard", CalsaraIME.class.getName(), "Keyboard", null);

	/**
	 * Runs five seconds of fake time on the main looper so posted work and fragment commits
	 * finish, then reads the fragment in R.id.fragment_container of the current activity.
	 */
	private Fragment shown() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		return flow.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	}

	private void click(int id) {
		flow.get().findViewById(id).performClick();
	}

	/** From the launcher on a fresh install to the add keyboard step. */
	private SharedPreferences startToAddKeyboard() {
		// The intent that EntryActivity starts is taken from the shadow application and used to
		// build ActivationActivity, as a launcher start would.
		app = Device.start();
		Robolectric.buildActivity(EntryActivity.class).create();
		flow = Robolectric.buildActivity(ActivationActivity.class, shadowOf(app).getNextStartedActivity()).setup();
		shown();
		TextView links = flow.get().findViewById(R.id.privacyPolicy);
		((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class)[0].onClick(links);
		assertEquals("https://example.com/terms", shadowOf(app).getNextStartedActivity().getDataString());
		click(R.id.proceedButton);
		// Proceed records acceptance in the SDK's named onBoardingFinished preferences; the same
		// object is returned so the test can later check activation_completed.
		SharedPreferences prefs = SdkPreferences.getNamedPreferences(app, "onBoardingFinished", 0);
		assertTrue(prefs.getBoolean("tac_accepted", false));

		ActivationBenefitsFragment benefits = (ActivationBenefitsFragment) shown();
		// The pager and its indicator must agree on four benefit pages.
		assertEquals(4, ((ViewPager2) benefits.requireView().findViewById(R.id.pager)).getAdapter().getItemCount());
		assertEquals(4, ((PageIndicatorView) benefits.requireView().findViewById(R.id.indicator)).getCount());
		click(R.id.nextButton);
		assertTrue(shown() instanceof AddKeyboardFragment);
		// The action button sends the user to the system input method settings; the flow stays on
		// add keyboard until the keyboard is enabled.
		click(R.id.actionButton);
		assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
		return prefs;
	}

	/** A fresh install walks the flow; add keyboard waits until it is enabled, switch until it is selected. */
	@Test
	public void freshInstallWalksToMainApp() {
		SharedPreferences prefs = startToAddKeyboard();
		// Pause then resume stands in for coming back from the settings screen; with nothing
		// enabled, the flow does not move.
		flow.pause().resume();
		assertTrue(shown() instanceof AddKeyboardFragment);

		InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Listing ours as both available and enabled makes the next resume move on to the switch
		// step.
		shadowOf(imm).setInputMethodInfoList(Collections.singletonList(ours));
		shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(ours));
		flow.pause().resume();
		assertTrue(shown() instanceof ActivationSwitchFragment);

		click(R.id.switchKeyboardButton);
		// Window focus coming back after the picker is when the flow checks the default input
		// method; before the setting changes, it stays on the switch step.
		flow.windowFocusChanged(true);
		assertTrue(shown() instanceof ActivationSwitchFragment);
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ours.getId());
		flow.windowFocusChanged(true);
		assertTrue(shown() instanceof ActivationSuccessFragment);
		assertTrue(prefs.getBoolean("activation_completed", false));
		// The success step shows the soft input on a test field whose input connection accepts
		// image/gif content.
		assertTrue(shadowOf(imm).isSoftInputVisible());
		EditorInfo field = new EditorInfo();
		flow.get().findViewById(R.id.textInput).onCreateInputConnection(field);
		assertTrue(Arrays.asList(EditorInfoCompat.getContentMimeTypes(field)).contains("image/gif"));

		// Next starts MainAppActivity and finishes the activation activity.
		click(R.id.nextBtn);
		assertEquals(MainAppActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(flow.get().isFinishing());
	}
}
