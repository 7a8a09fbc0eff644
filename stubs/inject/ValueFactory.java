// Stands for dagger.internal.Factory (renamed in the code).
package inject;

public interface ValueFactory<T> extends dagger.internal.Factory<T>, daggerstubs.AllProviders<T> {
}
