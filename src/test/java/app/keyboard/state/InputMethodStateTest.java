/*
 * Drives InputMethodState through the shadowed InputMethodManager and the secure settings. With
 * nothing registered, it is neither enabled nor activated. Once this package's IME is in the
 * enabled list it counts as enabled. It counts as activated only once the default input method
 * setting holds that IME's id.
 */
package app.keyboard.state;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsSink;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Enabled and selected, as the launcher and the activation screens read them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputMethodStateTest {
	@Test
	public void enabledThenSelected() {
		Application app = RuntimeEnvironment.getApplication();
		InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
		InputMethodState state = new InputMethodState(app, new NoAnalytics());
		assertFalse(state.isImeEnabled());
		assertFalse(state.isActivated());

		// Only this entry's package comes from the application under test, which sets it apart
		// from the second entry.
		InputMethodInfo ours = new InputMethodInfo(app.getPackageName(), "com.calsara.keyboard.CalsaraIME", "Keyboard", null);
		InputMethodInfo other = new InputMethodInfo("com.example.other", "com.example.other.Ime", "Other", null);
		shadowOf(imm).setInputMethodInfoList(java.util.Arrays.asList(other, ours));
		shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(ours));
		// Pointing the default at the other IME gives enabled true with activated false, which
		// shows the two checks read different sources.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, other.getId());
		assertTrue(state.isImeEnabled());
		assertFalse(state.isActivated());

		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ours.getId());
		assertTrue(state.isActivated());
	}

	/**
	 * Ignores every call and returns null for every property, so the state object can be built
	 * without a real analytics sink.
	 */
	private static final class NoAnalytics implements AnalyticsSink {
		@Override public void register(AnalyticsSink.Listener listener) {}
		@Override public void onUserProperty(String key, String value) {}
		@Override public void onEvent(AnalyticsEvent event) {}
		@Override public void onError(Throwable throwable) {}
		@Override public String readProperty(String name) { return null; }
		@Override public void onEventWithFlag(AnalyticsEvent event, boolean needNuvie) {}
	}
}
