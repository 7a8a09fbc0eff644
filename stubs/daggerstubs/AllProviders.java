// Stands for javax.inject.Provider under all the renamed forms the code gives it at once: the renamed
// forms of dagger.internal.Factory extend it, as dagger.internal.Factory extends javax.inject.Provider.
package daggerstubs;

public interface AllProviders<T> extends
		provider.Provider<T>, provider.ValueProvider<T>, app.di.provider.Provider<T>,
		eg.a_2<T>, eg.InstanceProvider<T>, df.a_2<T>, df.ExtensionsProvider<T>,
		providers.Provider<T>, providers.ValueProvider<T>, inject.Provider<T>, app.inject.Provider<T> {
}
