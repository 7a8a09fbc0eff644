// Stands for io.reactivex.rxjava3.internal.observers.LambdaObserver (renamed in the code; onSubscribe left empty).
package observers;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

public final class CallbackObserver<T> implements Observer<T>, Disposable {
    private final LambdaObserver<T> observer;

    /**
     * LambdaObserver takes a fourth callback that runs on subscription; this stub always passes
     * Functions.emptyConsumer(), so callers cannot supply one.
     */
    public CallbackObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        this.observer = new LambdaObserver<>(onNext, onError, onComplete, Functions.emptyConsumer());
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        observer.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void onComplete() {
        observer.onComplete();
    }

    @Override
    public void dispose() {
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }
}
