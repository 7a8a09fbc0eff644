// Stands for io.reactivex.rxjava3.internal.operators.observable.ObservableSkip with n = 1 (renamed in the code; likely).
package sf;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

public final class y_2<T> extends hf.j_2<T> {
    private final Observable<T> delegate;

    public y_2(ObservableSource<T> source) {
        delegate = Observable.wrap(source).skip(1);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        delegate.subscribe(observer);
    }
}
