// Stands for io.reactivex.rxjava3.internal.disposables.DisposableHelper (renamed in the code).
package mf;

import io.reactivex.rxjava3.disposables.Disposable;

public final class c_2 {
    private c_2() {
    }

    /** dispose(field): the code passes the observer itself, so it is disposed directly */
    public static boolean d(Disposable disposable) {
        boolean wasDisposed = disposable.isDisposed();
        disposable.dispose();
        return !wasDisposed;
    }
}
