// Stands for io.reactivex.rxjava3.subjects.PublishSubject (renamed in the code, with onNext named post).
package dg;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class MutableValue<T> extends hf.j_2<T> {
    private final PublishSubject<T> delegate = PublishSubject.create();

    /** onNext */
    public void post(T value) {
        delegate.onNext(value);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        delegate.subscribe(observer);
    }
}
