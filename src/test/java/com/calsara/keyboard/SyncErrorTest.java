/*
 * Runs the first sync, then publishes version 2 of brands while the server answers with errors. A
 * forced sync drives the clock until the brands work ends FAILED. The database must still hold the
 * first sync's rows.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A sync that meets a server error keeps the content of the last good sync. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SyncErrorTest extends SyncTestBase {
	@Test
	public void serverErrorLeavesTheOldContent() {
		firstSync();
		server.publish("brands", 2);
		server.failing = true;
		// No failed brands work yet, so a later failure can only come from the forced sync.
		assertFalse(syncFailed("brands"));
		// Stops advancing the clock as soon as the failure is recorded, after at most 400
		// one-minute steps.
		forceSync(() -> syncFailed("brands"));
		assertTrue(syncFailed("brands"));
		// These are the same titles firstSync checks, not the version 2 titles that SyncUpdateTest
		// gets.
		assertEquals(List.of("Alpha Shoes", "Beta Books", "Gamma Games"), rows("SELECT title FROM brands ORDER BY uid"));
		assertTrue(rows("SELECT uid FROM vibes ORDER BY uid").containsAll(List.of("v1", "v2")));
	}
}
