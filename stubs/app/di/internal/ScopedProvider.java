// Stands for dagger.internal.DoubleCheck (renamed in the code); scope is provider.
package app.di.internal;

import daggerstubs.AnyProvider;

public final class ScopedProvider {
	private ScopedProvider() {
	}

	public static <T> AnyProvider<T> scope(javax.inject.Provider<T> delegate) {
		return AnyProvider.scoped(delegate);
	}
}
