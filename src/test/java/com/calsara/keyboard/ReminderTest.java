/*
 * Walks the activation flow from EntryActivity, leaves it unfinished, and advances the clock to
 * see whether the reminder with id 1 appears. It then marks the keyboard as enabled and default,
 * leaves the flow again, and expects no reminder. afterMinutes reads the notifications field, so
 * the field must be assigned before the first call.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Activation reminders: 5 minutes after leaving an unfinished activation a reminder opens it again; none after a finished one. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(instrumentedPackages = "androidx.work") // WorkManager reads the phone's clock, which idleFor moves
public class ReminderTest {
	private NotificationManager notifications;

	/**
	 * Moves the main looper's clock one minute at a time, sleeping 100 ms at each step so
	 * background work can run. It then polls for notification 1 up to 40 times, 50 ms apart, which
	 * is about two seconds, and returns null if the notification never shows.
	 */
	private Notification afterMinutes(int minutes) throws InterruptedException {
		for (int i = 0; i < minutes; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
			Thread.sleep(100);
		}
		for (int i = 0; i < 40 && shadowOf(notifications).getNotification(1) == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		return shadowOf(notifications).getNotification(1);
	}

	@Test
	public void reminderAfterUnfinishedActivationOnly() throws Exception {
		Application app = Device.start();
		notifications = app.getSystemService(NotificationManager.class);
		Robolectric.buildActivity(EntryActivity.class).create();
		// The activation activity is built from the intent EntryActivity started, so EntryActivity
		// must be created first.
		ActivityController<ActivationActivity> flow = Robolectric.buildActivity(ActivationActivity.class, shadowOf(app).getNextStartedActivity()).setup();
		flow.pause().stop();
		// Four minutes in there is no reminder. Two more minutes make six, past the five-minute
		// mark, so the reminder must be there.
		assertNull(afterMinutes(4));
		Notification reminder = afterMinutes(2);
		assertEquals(app.getString(R.string.mocha_activation_notifications_5min_title, app.getString(R.string.mocha_keyboard_name)), reminder.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(ActivationActivity.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());

		// Registers our input method as installed, enabled and the default, which sets up the
		// state of a finished activation before the flow is left again.
		InputMethodInfo ours = new InputMethodInfo(app.getPackageName(), CalsaraIME.class.getName(), "Keyboard", null);
		InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
		shadowOf(imm).setInputMethodInfoList(Collections.singletonList(ours));
		shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(ours));
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ours.getId());
		flow.restart().resume().pause().stop();
		// Notification 1 must be absent here, so the earlier reminder must also have been removed
		// by then.
		assertNull(afterMinutes(6));
	}
}
