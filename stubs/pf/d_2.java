// Stands for io.reactivex.rxjava3.internal.observers.BlockingMultiObserver (renamed in the code).
package pf;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.observers.BlockingMultiObserver;

public final class d_2<T> implements SingleObserver<T>, CompletableObserver, MaybeObserver<T> {
    private final BlockingMultiObserver<T> delegate = new BlockingMultiObserver<>();

    /** blockingGet: waits for the terminal event and rethrows an error */
    public T d() {
        return delegate.blockingGet();
    }

    @Override
    public void onSubscribe(Disposable d) {
        delegate.onSubscribe(d);
    }

    @Override
    public void onSuccess(T value) {
        delegate.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        delegate.onError(e);
    }

    @Override
    public void onComplete() {
        delegate.onComplete();
    }
}
