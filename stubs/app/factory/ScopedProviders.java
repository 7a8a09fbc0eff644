// Stands for dagger.internal.DoubleCheck (renamed in the code); lazy is lazy, single is provider.
package app.factory;

import daggerstubs.AnyProvider;

public final class ScopedProviders {
	private ScopedProviders() {
	}

	public static <T> AnyProvider<T> lazy(javax.inject.Provider<T> delegate) {
		return AnyProvider.lazy(delegate);
	}

	public static <T> AnyProvider<T> single(javax.inject.Provider<T> delegate) {
		return AnyProvider.scoped(delegate);
	}
}
