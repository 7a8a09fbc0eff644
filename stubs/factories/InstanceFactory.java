// Stands for dagger.internal.InstanceFactory (renamed in the code).
package factories;

import daggerstubs.AnyProvider;

public final class InstanceFactory<T> extends AnyProvider<T> {
	private InstanceFactory(javax.inject.Provider<T> factory) {
		super(factory);
	}

	public static <T> InstanceFactory<T> create(T instance) {
		return new InstanceFactory<>(dagger.internal.InstanceFactory.create(instance));
	}
}
