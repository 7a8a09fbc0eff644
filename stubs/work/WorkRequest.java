// Stands for androidx.work.OneTimeWorkRequest (renamed in the code): Builder(workerClass).build().
package work;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

public final class WorkRequest {
	private WorkRequest() {
	}

	/**
	 * Offers no setters, unlike OneTimeWorkRequest.Builder, so build always uses the library's
	 * defaults.
	 */
	public static final class Builder {
		private final OneTimeWorkRequest.Builder builder;

		public Builder(Class<? extends ListenableWorker> workerClass) {
			this.builder = new OneTimeWorkRequest.Builder(workerClass);
		}

		public OneTimeWorkRequest build() {
			return builder.build();
		}
	}
}
