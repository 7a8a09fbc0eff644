// Stands for io.reactivex.rxjava3.internal.operators.observable.ObservableObserveOn (renamed in the code; likely).
package sf;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;

public final class d_2<T> extends hf.j_2<T> {
    private final Observable<T> delegate;

    /**
     * delayError and buffer size are fixed at observeOn's defaults, false and bufferSize(), where
     * the library's constructor takes both as arguments.
     */
    public d_2(ObservableSource<T> source, Scheduler scheduler) {
        delegate = Observable.wrap(source).observeOn(scheduler);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        delegate.subscribe(observer);
    }
}
