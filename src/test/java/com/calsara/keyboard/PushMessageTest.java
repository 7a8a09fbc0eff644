/*
 * Builds the intent the messaging library would receive and hands it to a freshly created
 * CustomFirebaseMessagingService through handleIntent. The result is read from Robolectric's
 * record of posted notifications and started activities. One test follows a message with a title
 * and a link through to the opened link. The other drops the title and checks that the
 * notification carries none.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.calsara.keyboard.features.firebasePushNotifications.CustomFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A push message with a link, handed to the messaging service as the messaging library delivers it, shows a notification whose tap opens the link. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PushMessageTest {
	@Test
	public void messageWithUrlOpensIt() throws Exception {
		Application app = Device.start();
		// The extras use the library's own keys. The link travels in the custom
		// "open-url-in-browser" extra beside them.
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
		message.putExtra("gcm.n.e", "1");
		message.putExtra("gcm.n.title", "Sale");
		message.putExtra("gcm.n.body", "Half off today");
		message.putExtra("open-url-in-browser", "https://example.com/sale");
		Robolectric.buildService(CustomFirebaseMessagingService.class).create().get().handleIntent(message); // the library's dispatch, as on a device
		NotificationManager notifications = app.getSystemService(NotificationManager.class);
		// The notification is looked up under id 0, so the service must post it with that id.
		Notification shown = shadowOf(notifications).getNotification(0);
		assertEquals("Sale", shown.extras.getString(Notification.EXTRA_TITLE));
		// Sending the content intent acts as the user's tap, and Robolectric records the activity
		// it starts on the application.
		shown.contentIntent.send();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://example.com/sale", opened.getDataString());
	}

	@Test
	public void messageWithoutTitleShowsNoTitle() throws Exception {
		Application app = Device.start();
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
		message.putExtra("gcm.n.e", "1");
		message.putExtra("gcm.n.body", "Half off today");
		Robolectric.buildService(CustomFirebaseMessagingService.class).create().get().handleIntent(message);
		Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
		// The body is read as a CharSequence, since a notification's text need not be a String.
		assertEquals("Half off today", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertNull(shown.extras.getCharSequence(Notification.EXTRA_TITLE)); // not the word "null"
	}
}
