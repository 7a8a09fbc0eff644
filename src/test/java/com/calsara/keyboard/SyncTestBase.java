package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;


import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;

import standin.ObjectStoreServer;

/** The app started against the stand-in object store on 127.0.0.1, and its first sync done (each job a class: the start is process-wide). */
@Config(instrumentedPackages = "androidx.work") // WorkManager reads the phone's clock, which idleFor moves
public abstract class SyncTestBase {
	protected ObjectStoreServer server;
	protected Application app;

	@Before
	public void startServer() throws Exception {
		startServer(new File("stubs/standin/data"));
	}

	/** The stand-in object store on this data folder, the app's URLs pointed at it. */
	protected void startServer(File data) throws IOException {
		server = new ObjectStoreServer(data);
		System.setProperty("sdk.server", server.url());
		System.setProperty("news.server", server.url() + "data/files/"); // the news feed: data/files/default
	}

	/** A copy of the stand-in's data files and of its files/, where a test publishes new versions. */
	protected static Path copyOfData() throws IOException {
		Path data = Files.createTempDirectory("data");
		for (String dir : new String[] {"", "files/"}) {
			Files.createDirectories(data.resolve(dir));
			for (File file : new File("stubs/standin/data/" + dir).listFiles(File::isFile)) Files.copy(file.toPath(), data.resolve(dir + file.getName()));
		}
		return data;
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected void firstSync() {
		app = Device.start();
		// Android hands a network callback the current state when it registers, Robolectric does not:
		// the state is sent again while waiting, for WorkManager's tracker if it registered just now.
		waitFor(() -> {
			Device.connect(app);
			return rows("SELECT uid FROM vibes ORDER BY uid").containsAll(List.of("v1", "v2")) && rows("SELECT title FROM brands ORDER BY uid").size() == 3;
		});
		assertEquals(List.of("Alpha Shoes", "Beta Books", "Gamma Games"), rows("SELECT title FROM brands ORDER BY uid"));
		assertTrue(rows("SELECT uid FROM vibes ORDER BY uid").containsAll(List.of("v1", "v2")));
		waitFor(() -> syncEnded("products", WorkInfo.State.SUCCEEDED) && syncEnded("suggestions", WorkInfo.State.SUCCEEDED) && syncEnded("banners", WorkInfo.State.SUCCEEDED));
		assertTrue(syncEnded("brands", WorkInfo.State.SUCCEEDED) && syncEnded("products", WorkInfo.State.SUCCEEDED) && syncEnded("suggestions", WorkInfo.State.SUCCEEDED));
		assertEquals(List.of("Running Shoe", "Mystery Novel"), rows("SELECT name FROM products ORDER BY uid"));
		assertEquals(List.of("fashion"), rows("SELECT category FROM products_categories"));
		assertEquals(List.of("books", "shoes"), rows("SELECT uid FROM suggestions ORDER BY uid"));
		assertEquals(List.of("n1"), rows("SELECT uid FROM banners"));
	}

	/** The force-sync broadcast, then the phone's clock runs on a minute at a time while the queued sync work runs. */
	protected void forceSync(BooleanSupplier done) {
		// The last refresh is handled (the next refresher queued to wait the config's interval), then
		// the receiver's refresher replaces it.
		waitFor(() -> refresher().stream().anyMatch(info -> info.getState() == WorkInfo.State.ENQUEUED));
		List<WorkInfo> refresher = refresher();
		app.sendBroadcast(new Intent("com.qualeren.sdk.intent.action.FORCE_SYNC"));
		waitFor(() -> !refresher().equals(refresher));
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
			sleep();
		}
	}

	protected List<WorkInfo> refresher() {
		try {
			return WorkManager.getInstance(app).getWorkInfosForUniqueWork("Sync-Refresher").get();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** The sync work of one data type ended failed. */
	protected boolean syncFailed(String type) {
		return syncEnded(type, WorkInfo.State.FAILED);
	}

	protected boolean syncEnded(String type, WorkInfo.State state) {
		try {
			for (WorkInfo info : WorkManager.getInstance(app).getWorkInfosForUniqueWork(type).get()) {
				if (info.getState() == state) return true;
			}
			return false;
		} catch (Exception e) {
			throw new AssertionError(e);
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
		for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			sleep();
		}
	}

	private static void sleep() {
		try {
			Thread.sleep(50);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}
}
