// Stands for androidx.work.PeriodicWorkRequest (renamed in the code).
package v1;

import androidx.work.PeriodicWorkRequest;

public final class p_2 extends t_2 {
	private final PeriodicWorkRequest delegate;

	p_2(PeriodicWorkRequest delegate) {
		this.delegate = delegate;
	}

	@Override
	public PeriodicWorkRequest toWorkRequest() {
		return delegate;
	}
}
