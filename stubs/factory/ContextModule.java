// Stands for dagger.internal.InstanceFactory (renamed in the code).
package factory;

import daggerstubs.AnyProvider;

public final class ContextModule<T> extends AnyProvider<T> {
	private ContextModule(javax.inject.Provider<T> factory) {
		super(factory);
	}

	public static <T> ContextModule<T> create(T instance) {
		return new ContextModule<>(dagger.internal.InstanceFactory.create(instance));
	}
}
