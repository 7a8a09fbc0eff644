package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The app's first start tracks its first-run event, and the event workers send it with its properties to the track server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(instrumentedPackages = "androidx.work")
public class TrackEventTest extends AccountTestBase {
	@Test
	public void firstRunEventReachesTrackServer() {
		Application app = Device.start();
		// A phone's battery state, which the event sends wait for (battery not low)
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
		Device.connect(app);
		SyncTestBase.waitFor(() -> firstRun() != null);
		Map<String, String> event = firstRun();
		assertTrue(event.get("time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		assertEquals("Android SDK", event.get("utm_source"));
		assertEquals("default", event.get("campaignId"));
		assertTrue(!event.get("user_id").isEmpty());
	}

	private Map<String, String> firstRun() {
		synchronized (server) {
			for (Map<String, String> params : new ArrayList<>(server.tracked)) {
				if ("sdk.first-run".equals(params.get("e"))) return params;
			}
			return null;
		}
	}
}
