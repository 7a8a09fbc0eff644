/*
 * Posts a notification, then starts the entry activity and the activation activity it opens, as a
 * launcher tap would, and checks that the notification manager holds none afterwards.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import com.calsara.keemojikeyboard.keyboard.R;
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Opening the app from the launcher clears the app's notifications. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ClearNotificationsTest {
	@Test
	public void openingTheAppClearsNotifications() {
		Application app = Device.start();
		NotificationManager notifications = app.getSystemService(NotificationManager.class);
		// Id 1 gives the manager a single notification to clear.
		notifications.notify(1, new Notification.Builder(app, "reminders").setSmallIcon(R.drawable.mocha_push_notification_icon).build());
		Robolectric.buildActivity(EntryActivity.class).create();
		Robolectric.buildActivity(ActivationActivity.class, shadowOf(app).getNextStartedActivity()).setup();
		// A count of zero means the clearing already ran during the activation activity's setup.
		assertEquals(0, shadowOf(notifications).size());
	}
}
