// Stands for dagger.internal.DoubleCheck (renamed in the code); scope is provider.
package app.di.internal;

import app.di.provider.Provider;
import dagger.internal.DoubleCheck;

public final class ScopedProvider {
	private ScopedProvider() {
	}

	public static <T> Provider<T> scope(javax.inject.Provider<T> delegate) {
		javax.inject.Provider<T> scoped = DoubleCheck.provider(delegate);
		return scoped::get;
	}
}
