// Stands for androidx.work.WorkManager (renamed in the code).
package scheduler;

import android.content.Context;

import androidx.work.Operation;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

public final class WorkScheduler {
	private final WorkManager workManager;

	private WorkScheduler(WorkManager workManager) {
		this.workManager = workManager;
	}

	/**
	 * Each call gives a new wrapper, unlike WorkManager.getInstance, which returns one shared
	 * instance; the wrapped WorkManager is still that shared one.
	 */
	public static WorkScheduler getInstance(Context context) {
		return new WorkScheduler(WorkManager.getInstance(context));
	}

	public Operation enqueue(WorkRequest request) {
		return workManager.enqueue(request);
	}
}
