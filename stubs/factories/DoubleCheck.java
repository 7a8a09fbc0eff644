// Stands for dagger.internal.DoubleCheck (renamed in the code).
package factories;

import daggerstubs.AnyProvider;

public final class DoubleCheck {
	private DoubleCheck() {
	}

	public static <T> AnyProvider<T> provider(javax.inject.Provider<T> delegate) {
		return AnyProvider.scoped(delegate);
	}
}
