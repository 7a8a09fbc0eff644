// Stands for io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver (renamed in the code).
package pf;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

public final class f_2<T> implements SingleObserver<T>, jf.b_2 {
    private final ConsumerSingleObserver<T> delegate;

    public f_2(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        delegate = new ConsumerSingleObserver<>(onSuccess, onError);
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
    public void dispose() {
        delegate.dispose();
    }

    @Override
    public boolean isDisposed() {
        return delegate.isDisposed();
    }
}
