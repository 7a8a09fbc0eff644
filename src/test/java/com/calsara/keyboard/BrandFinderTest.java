package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.qualeren.sdk.ml.MochaMlSdk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * With the brands model downloaded, the brand finder tokenizes a text by the model's topics: no known word gives no
 * answer; a known word runs the classifier, which here (TensorFlow Lite's native library does not load on the JVM)
 * leaves every score at zero, so no brand passes its threshold.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BrandFinderTest extends SyncTestBase {
	@Test
	public void knownWordsReachTheClassifier() {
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
	}
}
