// Stands for dagger.android.AndroidInjector (renamed in the code).
package injector;

public interface AndroidInjector<T> extends dagger.android.AndroidInjector<T> {
	interface Factory<T> extends dagger.android.AndroidInjector.Factory<T> {
		@Override
		AndroidInjector<T> create(T instance);
	}
}
