// Stands for io.reactivex.rxjava3.internal.operators.observable.ObservableFromIterable (renamed in the code).
package operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public final class IterableStream<T> extends Observable<T> {
    private final Iterable<? extends T> source;

    public IterableStream(Iterable<? extends T> source) {
        this.source = source;
    }

    /**
     * Builds Observable.fromIterable on each subscription, so assembly hooks run every time.
     */
    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.<T>fromIterable(source).subscribe(observer);
    }
}
