// Stands for dagger.internal.DoubleCheck (renamed in the code); memoize is provider.
package inject;

import daggerstubs.AnyProvider;

public final class MemoizedProvider {
	private MemoizedProvider() {
	}

	public static <T> AnyProvider<T> memoize(javax.inject.Provider<T> delegate) {
		return AnyProvider.scoped(delegate);
	}
}
