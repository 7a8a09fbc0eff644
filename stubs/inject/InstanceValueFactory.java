// Stands for dagger.internal.InstanceFactory (renamed in the code); of is create.
package inject;

import daggerstubs.AnyProvider;

public final class InstanceValueFactory<T> extends AnyProvider<T> {
	private InstanceValueFactory(javax.inject.Provider<T> factory) {
		super(factory);
	}

	public static <T> InstanceValueFactory<T> of(T instance) {
		return new InstanceValueFactory<>(dagger.internal.InstanceFactory.create(instance));
	}
}
