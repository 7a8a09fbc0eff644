package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.qualeren.keyboard.framework.UncaughtExceptionHandlerProvider;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A crash on any of the app's threads is reported to crash reporting. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CrashReportTest {
	@Test
	public void uncaughtCrashIsReported() throws Exception {
		Device.start();
		Robolectric.setupContentProvider(UncaughtExceptionHandlerProvider.class); // as a device creates the manifest's providers at the process start
		IllegalStateException crash = new IllegalStateException("boom");
		Thread thread = new Thread(() -> {
			throw crash;
		});
		thread.start();
		thread.join();
		assertEquals(List.of(crash), FirebaseCrashlytics.getInstance().getRecordedExceptions());
	}
}
