package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualeren.sdk.MochaSdk;
import com.qualeren.sdk.SyncData;
import com.qualeren.sdk.SyncStatus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The app's start fills the content database from the object store, and the sync status follows each synced type. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SyncTest extends SyncTestBase {
	@Test
	public void firstSyncFillsTheDatabase() {
		Device.start();
		List<SyncStatus> statuses = new ArrayList<>();
		MochaSdk.syncStatusLiveData().observeForever(statuses::add);
		firstSync();
		waitFor(() -> last(statuses).getClientConfig().getSynced() > 0 && last(statuses).getBrands().getItems() == 3 && last(statuses).getVibes().getItems() == 6);
		// A fresh install posts nothing until the first sync preference is saved; the content database
		// is created then, dropping the stored sync positions, so the first status is still empty.
		SyncStatus first = statuses.get(0);
		assertEquals(new SyncData(0, 0), first.getClientConfig());
		assertEquals(new SyncData(0, 0), first.getBrands());
		assertEquals(new SyncData(0, 0), first.getVibes());
		SyncStatus done = last(statuses);
		assertTrue(done.getClientConfig().getSynced() > 0);
		assertTrue(done.getBrands().getSynced() > 0);
		assertEquals(3, done.getBrands().getItems());
		assertEquals(6, done.getVibes().getItems());
	}

	private static SyncStatus last(List<SyncStatus> statuses) {
		return statuses.get(statuses.size() - 1);
	}
}
