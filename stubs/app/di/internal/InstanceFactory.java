// Stands for dagger.internal.InstanceFactory (renamed in the code); of is create.
package app.di.internal;

import daggerstubs.AnyProvider;

public final class InstanceFactory<T> extends AnyProvider<T> {
	private InstanceFactory(javax.inject.Provider<T> factory) {
		super(factory);
	}

	public static <T> InstanceFactory<T> of(T instance) {
		return new InstanceFactory<>(dagger.internal.InstanceFactory.create(instance));
	}
}
