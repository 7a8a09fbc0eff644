// Stands for dagger.internal.DoubleCheck (renamed in the code).
package dagger;

import inject.Provider;

public final class DoubleCheck {
	private DoubleCheck() {
	}

	public static <T> Provider<T> provider(javax.inject.Provider<T> delegate) {
		javax.inject.Provider<T> scoped = dagger.internal.DoubleCheck.provider(delegate);
		return scoped::get;
	}
}
