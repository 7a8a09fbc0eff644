// Stands for androidx.work.OneTimeWorkRequest (renamed in the code).
package v1;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

public final class m_2 extends t_2 {
	private final OneTimeWorkRequest delegate;

	m_2(OneTimeWorkRequest delegate) {
		this.delegate = delegate;
	}

	@Override
	public OneTimeWorkRequest toWorkRequest() {
		return delegate;
	}

	// Stands for androidx.work.OneTimeWorkRequest.Builder (renamed in the code).
	public static final class a_2 extends t_2.a_2<v1.m_2.a_2, m_2> {
		public a_2(Class<? extends ListenableWorker> workerClass) {
			super(new OneTimeWorkRequest.Builder(workerClass));
		}

		@Override
		public m_2 b() {
			return new m_2(((OneTimeWorkRequest.Builder) delegate).build());
		}
	}
}
