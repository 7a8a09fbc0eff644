package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;


import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import standin.ObjectStoreServer;

/** The app started against the stand-in object store on 127.0.0.1, and its first sync done (each job a class: the start is process-wide). */
public abstract class SyncTestBase {
	protected ObjectStoreServer server;
	protected Application app;

	@Before
	public void startServer() throws Exception {
		server = new ObjectStoreServer(new File("stubs/standin/data"));
		System.setProperty("sdk.server", server.url());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected void firstSync() {
		app = Device.start();
		connect();
		waitFor(() -> rows("SELECT uid FROM vibes ORDER BY uid").size() == 2 && rows("SELECT title FROM brands ORDER BY uid").size() == 3);
		assertEquals(List.of("Alpha Shoes", "Beta Books", "Gamma Games"), rows("SELECT title FROM brands ORDER BY uid"));
		assertEquals(List.of("v1", "v2"), rows("SELECT uid FROM vibes ORDER BY uid"));
	}

	protected boolean refresherFailed() {
		try {
			for (WorkInfo info : WorkManager.getInstance(app).getWorkInfosForUniqueWork("Sync-Refresher").get()) {
				if (info.getState() == WorkInfo.State.FAILED) return true;
			}
			return false;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** The phone's network is validated: WorkManager runs the network-bound sync work from then on. */
	private void connect() {
		ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
		NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
		shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
		shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
		shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), capabilities);
		for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
			callback.onCapabilitiesChanged(network.getActiveNetwork(), capabilities);
		}
	}

	protected List<String> rows(String sql) {
		List<String> rows = new ArrayList<>();
		File file = new File(app.getNoBackupFilesDir(), "mocha.db");
		if (!file.exists()) return rows;
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
				Cursor cursor = db.rawQuery(sql, null)) {
			while (cursor.moveToNext()) rows.add(cursor.getString(0));
		} catch (RuntimeException e) {
			return rows;
		}
		return rows;
	}

	protected static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
