// Stands for dagger.internal.DoubleCheck (renamed in the code); a is lazy, b is provider.
package ff;

import daggerstubs.AnyProvider;

public final class b_2 {
	private b_2() {
	}

	public static <T> AnyProvider<T> a(javax.inject.Provider<T> delegate) {
		return AnyProvider.lazy(delegate);
	}

	public static <T> AnyProvider<T> b(javax.inject.Provider<T> delegate) {
		return AnyProvider.scoped(delegate);
	}
}
