// Stands for dagger.internal.Factory (renamed in the code).
package binding;

public interface InstanceFactory<T> extends dagger.internal.Factory<T>, daggerstubs.AllProviders<T> {
}
