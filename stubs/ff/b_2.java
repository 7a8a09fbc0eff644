// Stands for dagger.internal.DoubleCheck (renamed in the code); a is lazy, b is provider.
package ff;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import eg.a_2;

public final class b_2 {
	private b_2() {
	}

	public static <T> Lazy<T> a(javax.inject.Provider<T> provider) {
		return DoubleCheck.lazy(provider);
	}

	public static <T> a_2<T> b(javax.inject.Provider<T> delegate) {
		javax.inject.Provider<T> scoped = DoubleCheck.provider(delegate);
		return scoped::get;
	}
}
