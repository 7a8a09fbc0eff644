// Stands for dagger.internal.DoubleCheck (renamed in the code); singleton is provider.
package factory;

import dagger.internal.DoubleCheck;
import provider.Provider;

public final class ProviderUtils {
	private ProviderUtils() {
	}

	public static <T> Provider<T> singleton(javax.inject.Provider<T> delegate) {
		javax.inject.Provider<T> scoped = DoubleCheck.provider(delegate);
		return scoped::get;
	}
}
