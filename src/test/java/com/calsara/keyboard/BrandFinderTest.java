package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qualeren.sdk.ml.MochaMlSdk;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;


/**
 * With the brands model downloaded, the brand finder tokenizes a text by the model's topics: no known word gives no
 * answer; a known word runs the classifier, which here (TensorFlow Lite's native library does not load on the JVM)
 * leaves every score at zero, so no brand passes its threshold. A new model version, once downloaded, answers the same.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BrandFinderTest extends SyncTestBase {
	private Path data;

	/** A copy of the stand-in's data, where the test publishes a new model version. */
	@Before
	@Override
	public void startServer() throws Exception {
		data = copyOfData();
		startServer(data.toFile());
	}

	@Test
	public void knownWordsReachTheClassifier() throws Exception {
		firstSync();
		Device.wifi(app);
		waitFor(() -> { // the ML SDK started, the model downloaded and loaded
			try {
				return MochaMlSdk.EnglishBrandFinder.INSTANCE.identifyBrand("new Shoes") != null;
			} catch (Exception notYet) { // MochaMlSdkException until it has started
				return false;
			}
		});
		assertEquals(List.of(), MochaMlSdk.EnglishBrandFinder.INSTANCE.identifyBrand("new Shoes"));
		assertNull(MochaMlSdk.EnglishBrandFinder.INSTANCE.identifyBrand("hello there"));

		Files.writeString(data.resolve("files/versions-98.txt"), "2");
		Files.copy(data.resolve("files/brands-suggester-1.zip"), data.resolve("files/brands-suggester-2.zip"));
		for (int i = 0; i < 200 && !"2".equals(app.getSharedPreferences("mocha_ml_preferences", 0).getString("brands-suggester-version", null)); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(i == 0 ? 24 : 1)); // the daily model work
			Thread.sleep(50);
		}
		assertEquals(List.of(), MochaMlSdk.EnglishBrandFinder.INSTANCE.identifyBrand("new Shoes"));
	}
}
