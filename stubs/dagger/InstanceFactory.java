// Stands for dagger.internal.InstanceFactory (renamed in the code).
package dagger;

public final class InstanceFactory<T> implements Factory<T> {
	/** A factory whose get() returns null (createNullable(null)). */
	public static final InstanceFactory<Object> NULL_INSTANCE_FACTORY =
			new InstanceFactory<>(dagger.internal.InstanceFactory.createNullable(null));

	private final dagger.internal.Factory<T> factory;

	private InstanceFactory(dagger.internal.Factory<T> factory) {
		this.factory = factory;
	}

	public static <T> Factory<T> create(T instance) {
		return new InstanceFactory<>(dagger.internal.InstanceFactory.create(instance));
	}

	@Override
	public T get() {
		return factory.get();
	}
}
