// Stands for dagger.internal.InstanceFactory (renamed in the code).
package dagger;

import daggerstubs.AnyProvider;

public final class InstanceFactory<T> extends AnyProvider<T> {
	/** A factory whose get() returns null (createNullable(null)). */
	public static final InstanceFactory<Object> NULL_INSTANCE_FACTORY =
			new InstanceFactory<>(dagger.internal.InstanceFactory.createNullable(null));

	private InstanceFactory(javax.inject.Provider<T> factory) {
		super(factory);
	}

	public static <T> InstanceFactory<T> create(T instance) {
		return new InstanceFactory<>(dagger.internal.InstanceFactory.create(instance));
	}
}
