// Stands for dagger.internal.InstanceFactory (renamed in the code).
package factory;

import provider.Provider;

public final class ContextModule<T> implements dagger.internal.Factory<T>, Provider<T> {
	private final dagger.internal.Factory<T> factory;

	private ContextModule(dagger.internal.Factory<T> factory) {
		this.factory = factory;
	}

	public static <T> Provider<T> create(T instance) {
		return new ContextModule<>(dagger.internal.InstanceFactory.create(instance));
	}

	@Override
	public T get() {
		return factory.get();
	}
}
