// Stands for the values of dagger.internal.InstanceFactory and DoubleCheck (a javax.inject.Provider that is
// also a dagger.Lazy), which the code names under many renamed Provider and Factory types: this one class has
// all of them (see AllProviders), so a value from any renamed helper fits any of them.
package daggerstubs;

public class AnyProvider<T> implements
		ff.c_2<T>, ff.InstanceFactory<T>, app.di.internal.Factory<T>, dagger.Factory<T>, factories.Factory<T>,
		di.Factory<T>, binding.InstanceFactory<T>, app.factory.ProviderFactory<T>, inject.ValueFactory<T>,
		dagger.Lazy<T> {
	private final javax.inject.Provider<T> delegate;

	protected AnyProvider(javax.inject.Provider<T> delegate) {
		this.delegate = delegate;
	}

	/** DoubleCheck.provider: the delegate's value, made once. */
	public static <T> AnyProvider<T> scoped(javax.inject.Provider<T> delegate) {
		return new AnyProvider<>(dagger.internal.DoubleCheck.provider(delegate));
	}

	/** DoubleCheck.lazy: the delegate's value, made once. */
	public static <T> AnyProvider<T> lazy(javax.inject.Provider<T> delegate) {
		return new AnyProvider<>(dagger.internal.DoubleCheck.lazy(delegate)::get);
	}

	@Override
	public T get() {
		return delegate.get();
	}
}
