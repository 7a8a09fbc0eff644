// Stands for io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorComplete (renamed in the code).
package sf;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

public final class u_2<T> extends hf.j_2<T> {
    private final Observable<T> delegate;

    public u_2(ObservableSource<T> source) {
        // The library's operator takes an error predicate; this always completes on error.
        delegate = Observable.wrap(source).onErrorComplete();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        delegate.subscribe(observer);
    }
}
