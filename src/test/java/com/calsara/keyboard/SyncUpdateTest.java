package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A later sync applies the server's inserts, updates and deletes. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SyncUpdateTest extends SyncTestBase {
	@Test
	public void laterSyncAppliesTheDiff() {
		firstSync();
		server.publish("brands", 2);
		forceSync(() -> rows("SELECT uid FROM brands ORDER BY uid").contains("b4"));
		assertEquals(List.of("Alpha Sneakers", "Gamma Games", "Delta Travel"), rows("SELECT title FROM brands ORDER BY uid"));
		assertTrue(rows("SELECT uid FROM vibes ORDER BY uid").containsAll(List.of("v1", "v2")));
	}
}
