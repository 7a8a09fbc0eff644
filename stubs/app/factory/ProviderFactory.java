// Stands for dagger.internal.Factory (renamed in the code).
package app.factory;

public interface ProviderFactory<T> extends dagger.internal.Factory<T>, daggerstubs.AllProviders<T> {
}
