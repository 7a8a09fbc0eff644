/*
 * Starts the app, registers a listener on the analytics sink taken from the app's component, then
 * idles the main looper so queued attribution work runs and its events reach the listener. With no
 * ad click on record, the first-open event's network parameter and both stored install properties
 * read organic.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsSink;
import app.di.AppHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The app's first start is attributed (organic, with no ad click on record): the first-open event and the install properties reach the analytics sink. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AttributionTest {
	@Test
	public void firstStartIsAttributed() {
		Device.start();
		AnalyticsSink sink = AppHolder.Companion.getComponent().getAnalyticsSink();
		List<AnalyticsEvent> events = new ArrayList<>();
		// Only events are collected; user properties and errors are dropped here, and the
		// properties are read back from the sink instead.
		sink.register(new AnalyticsSink.Listener() {
			public void onEvent(AnalyticsEvent event) { events.add(event); }
			public void onUserProperty(String name, String value) {}
			public void onError(Throwable throwable) {}
		});
		shadowOf(Looper.getMainLooper()).idle();
		// findFirst().get() fails the test with NoSuchElementException if the first-open event
		// never arrived.
		AnalyticsEvent open = events.stream().filter(e -> e.getName().equals("our_app_attributed_first_open")).findFirst().get();
		assertEquals("organic", open.getParams().get("network"));
		assertEquals("organic", sink.readProperty("install_attr_network"));
		assertEquals("organic", sink.readProperty("install_attr_campaign"));
	}
}
