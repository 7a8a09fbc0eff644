package com.calsara.keyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The app's start fills the content database from the object store (the check is in firstSync). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SyncTest extends SyncTestBase {
	@Test
	public void firstSyncFillsTheDatabase() {
		firstSync();
	}
}
