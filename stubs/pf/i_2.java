// Stands for io.reactivex.rxjava3.internal.observers.LambdaObserver (renamed in the code).
package pf;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

public final class i_2<T> implements Observer<T>, jf.b_2 {
    private final LambdaObserver<T> delegate;

    /**
     * LambdaObserver takes a fourth callback that runs on subscription; this stub always passes
     * Functions.emptyConsumer(), so none can be given.
     */
    public i_2(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        delegate = new LambdaObserver<>(onNext, onError, onComplete, Functions.emptyConsumer());
    }

    @Override
    public void onSubscribe(Disposable d) {
        delegate.onSubscribe(d);
    }

    @Override
    public void onNext(T value) {
        delegate.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        delegate.onError(e);
    }

    @Override
    public void onComplete() {
        delegate.onComplete();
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
