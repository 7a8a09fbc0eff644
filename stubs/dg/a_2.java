// Stands for io.reactivex.rxjava3.subjects.PublishSubject (renamed in the code).
package dg;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class a_2<T> extends hf.j_2<T> implements Observer<T> {
    private final PublishSubject<T> delegate = PublishSubject.create();

    /** onNext */
    public void d(T value) {
        delegate.onNext(value);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        delegate.subscribe(observer);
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
}
