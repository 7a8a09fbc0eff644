// Stands for dagger.internal.InstanceFactory (renamed in the code); of is create.
package app.di.internal;

public final class InstanceFactory<T> implements Factory<T>, providers.Provider<T>, app.inject.Provider<T> {
	private final dagger.internal.Factory<T> factory;

	private InstanceFactory(dagger.internal.Factory<T> factory) {
		this.factory = factory;
	}

	public static <T> Factory<T> of(T instance) {
		return new InstanceFactory<>(dagger.internal.InstanceFactory.create(instance));
	}

	@Override
	public T get() {
		return factory.get();
	}
}
