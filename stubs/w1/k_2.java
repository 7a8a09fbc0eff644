// Stands for androidx.work.impl.WorkManagerImpl (renamed in the code).
package w1;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.Operation;
import androidx.work.impl.WorkManagerImpl;

public final class k_2 {
	public final WorkManagerImpl delegate;

	private k_2(WorkManagerImpl delegate) {
		this.delegate = delegate;
	}

	/** getInstance */
	public static k_2 g(Context context) {
		// Returns a new wrapper on each call, unlike the library's single shared instance.
		return new k_2(WorkManagerImpl.getInstance(context));
	}

	/** enqueueUniqueWork */
	public Operation f(String uniqueWorkName, ExistingWorkPolicy existingWorkPolicy, v1.m_2 work) {
		return delegate.enqueueUniqueWork(uniqueWorkName, existingWorkPolicy, work.toWorkRequest());
	}
}
