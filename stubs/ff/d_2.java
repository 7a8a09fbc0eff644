// Stands for dagger.internal.InstanceFactory (renamed in the code); a is create.
package ff;

import daggerstubs.AnyProvider;

public final class d_2<T> extends AnyProvider<T> {
	private d_2(javax.inject.Provider<T> factory) {
		super(factory);
	}

	public static <T> d_2<T> a(T instance) {
		return new d_2<>(dagger.internal.InstanceFactory.create(instance));
	}
}
