// Stands for androidx.work.WorkRequest (renamed in the code).
package v1;

import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.WorkRequest;

import java.util.concurrent.TimeUnit;

public abstract class t_2 {
	/** The library's request, for WorkManager's own enqueue methods. */
	public abstract WorkRequest toWorkRequest();

	// Stands for androidx.work.WorkRequest.Builder (renamed in the code).
	public abstract static class a_2<B extends a_2<B, ?>, W extends t_2> {
		final WorkRequest.Builder<?, ?> delegate;

		a_2(WorkRequest.Builder<?, ?> delegate) {
			this.delegate = delegate;
		}

		@SuppressWarnings("unchecked")
		private B self() {
			return (B) this;
		}

		/** addTag */
		public final B a(String tag) {
			delegate.addTag(tag);
			return self();
		}

		/** build */
		public abstract W b();

		/** setBackoffCriteria, the policy passed as ordinal + 1 (1 = EXPONENTIAL) and the delay in ms */
		public final B e(int backoffPolicy, long backoffDelayMillis) {
			delegate.setBackoffCriteria(BackoffPolicy.values()[backoffPolicy - 1], backoffDelayMillis, TimeUnit.MILLISECONDS);
			return self();
		}

		/** setConstraints */
		public final B f(b_2 constraints) {
			delegate.setConstraints(constraints.delegate);
			return self();
		}

		/** setInitialDelay */
		public final B g(long duration, TimeUnit timeUnit) {
			delegate.setInitialDelay(duration, timeUnit);
			return self();
		}

		/** setInputData */
		public final B h(Data inputData) {
			delegate.setInputData(inputData);
			return self();
		}

		/** setInputData */
		public final B h(androidx.work.b_2 inputData) {
			return h(inputData.delegate);
		}
	}
}
