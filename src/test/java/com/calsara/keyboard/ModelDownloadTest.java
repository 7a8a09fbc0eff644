package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** After the first sync the ML SDK's daily work fetches the model's versions file on Wi-Fi: a new version's zip is unzipped into the files folder, the same version is not fetched again; the names the code drops stay cancelled. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ModelDownloadTest extends SyncTestBase {
	@Test
	public void newVersionIsUnzippedAndSameVersionIsNot() throws Exception {
		firstSync();
		Device.wifi(app);
		File model = new File(app.getFilesDir(), "tensorflow/brands-suggester");
		waitFor(() -> new File(model, "brands-suggester.tflite").isFile());
		assertEquals("{\"shoes\":2,\"books\":3}", Files.readString(new File(model, "topics.json").toPath()));
		assertTrue(new File(model, "categories.json").isFile());
		assertTrue(WorkManager.getInstance(app).getWorkInfosByTag("tensorflow-data-topics-hi").get().isEmpty());

		long next = work("tensorflow-data-brands-suggester").getNextScheduleTimeMillis();
		for (File file : model.listFiles()) file.delete();
		for (int i = 0; i < 1200 && work("tensorflow-data-brands-suggester").getNextScheduleTimeMillis() <= next; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(i == 0 ? 24 : 1));
			Thread.sleep(50);
		}
		assertTrue(work("tensorflow-data-brands-suggester").getNextScheduleTimeMillis() > next);
		assertFalse(new File(model, "topics.json").exists());
	}

	private WorkInfo work(String name) throws Exception {
		return WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().get(0);
	}
}
