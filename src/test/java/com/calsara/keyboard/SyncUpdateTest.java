package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.work.WorkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A forced sync runs at once and applies the server's inserts, updates and deletes; the next refresh waits the config's update interval. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SyncUpdateTest extends SyncTestBase {
	@Test
	public void laterSyncAppliesTheDiff() {
		firstSync();
		// the first sync's refreshes are over (the next one waits, no brands sync pending): the new version comes by the forced sync only
		waitFor(() -> refresher().stream().anyMatch(info -> info.getInitialDelayMillis() > 0) && !syncEnded("brands", WorkInfo.State.ENQUEUED) && !syncEnded("brands", WorkInfo.State.RUNNING));
		server.publish("brands", 2);
		forceSync(() -> rows("SELECT uid FROM brands ORDER BY uid").contains("b4"));
		assertEquals(List.of("Alpha Sneakers", "Gamma Games", "Delta Travel"), rows("SELECT title FROM brands ORDER BY uid"));
		assertTrue(rows("SELECT uid FROM vibes ORDER BY uid").containsAll(List.of("v1", "v2")));
		BooleanSupplier nextRefreshWaitsTheInterval = () -> refresher().stream().anyMatch(info -> info.getInitialDelayMillis() == Duration.ofMinutes(720).toMillis());
		waitFor(nextRefreshWaitsTheInterval);
		assertTrue(nextRefreshWaitsTheInterval.getAsBoolean());
	}
}
