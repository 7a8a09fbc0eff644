// Stands for dagger.internal.DoubleCheck (renamed in the code); singleton is provider.
package factory;

import daggerstubs.AnyProvider;

public final class ProviderUtils {
	private ProviderUtils() {
	}

	/** Raw, as its callers cast the result to the Provider type they keep. */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static AnyProvider singleton(javax.inject.Provider delegate) {
		return AnyProvider.scoped(delegate);
	}
}
