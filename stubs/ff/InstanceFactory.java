// Stands for dagger.internal.Factory (renamed in the code).
package ff;

public interface InstanceFactory<T> extends ff.c_2<T>, eg.InstanceProvider<T> {
}
