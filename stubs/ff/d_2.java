// Stands for dagger.internal.InstanceFactory (renamed in the code); a is create.
package ff;

public final class d_2<T> implements c_2<T>, providers.Provider<T> {
	private final dagger.internal.Factory<T> factory;

	private d_2(dagger.internal.Factory<T> factory) {
		this.factory = factory;
	}

	public static <T> c_2<T> a(T instance) {
		return new d_2<>(dagger.internal.InstanceFactory.create(instance));
	}

	@Override
	public T get() {
		return factory.get();
	}
}
