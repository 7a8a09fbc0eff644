// Stands for io.reactivex.rxjava3.internal.util.AtomicThrowable (renamed in the code). The library class
// is final, so this wraps one.
package yf;

import io.reactivex.rxjava3.internal.util.AtomicThrowable;

public final class b_2 {
    private final AtomicThrowable delegate = new AtomicThrowable();

    /** terminate */
    public Throwable b() {
        return delegate.terminate();
    }
}
