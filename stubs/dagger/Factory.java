// Stands for dagger.internal.Factory (renamed in the code).
package dagger;

public interface Factory<T> extends dagger.internal.Factory<T>, daggerstubs.AllProviders<T> {
}
