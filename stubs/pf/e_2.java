// Stands for io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver (renamed in the code).
package pf;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

public final class e_2 implements CompletableObserver, jf.b_2 {
    private final CallbackCompletableObserver delegate;

    public e_2(Consumer<? super Throwable> onError, Action onComplete) {
        delegate = new CallbackCompletableObserver(onError, onComplete);
    }

    @Override
    public void onSubscribe(Disposable d) {
        delegate.onSubscribe(d);
    }

    @Override
    public void onComplete() {
        delegate.onComplete();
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
