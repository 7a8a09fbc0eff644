// Stands for io.reactivex.rxjava3.disposables.CompositeDisposable (renamed in the code).
package jf;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class a_2 implements b_2 {
    private final CompositeDisposable delegate = new CompositeDisposable();

    /** remove: removes and disposes */
    public final boolean a(Disposable disposable) {
        return delegate.remove(disposable);
    }

    /** add */
    public final boolean c(Disposable disposable) {
        return delegate.add(disposable);
    }

    /** dispose */
    public final void e() {
        delegate.dispose();
    }

    @Override
    public final void dispose() {
        delegate.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return delegate.isDisposed();
    }
}
