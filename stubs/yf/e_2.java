// Stands for io.reactivex.rxjava3.internal.util.OpenHashSet (renamed in the code).
package yf;

import io.reactivex.rxjava3.internal.util.OpenHashSet;

public final class e_2<T> {
    private final OpenHashSet<T> delegate = new OpenHashSet<>();

    /** add */
    public boolean a(T value) {
        return delegate.add(value);
    }
}
