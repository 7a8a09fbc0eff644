// Stands for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics, not served here): keeps recorded exceptions in memory instead of sending them.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {
	private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

	private final List<Throwable> recordedExceptions = new ArrayList<>();

	private FirebaseCrashlytics() {
	}

	public static FirebaseCrashlytics getInstance() {
		return INSTANCE;
	}

	/** Records a non-fatal report; a null throwable is ignored, as in the library. */
	public void recordException(Throwable throwable) {
		if (throwable == null) {
			return;
		}
		synchronized (recordedExceptions) {
			recordedExceptions.add(throwable);
		}
	}

	/** The exceptions recorded so far, oldest first (a copy). */
	public List<Throwable> getRecordedExceptions() {
		synchronized (recordedExceptions) {
			return new ArrayList<>(recordedExceptions);
		}
	}
}
