// Stands for io.reactivex.rxjava3.internal.operators.observable.ObservableMap (renamed in the code).
package operators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

public final class MappedStream<T, U> extends Observable<U> {
    private final ObservableSource<T> source;
    private final Function<? super T, ? extends U> function;

    public MappedStream(ObservableSource<T> source, Function<? super T, ? extends U> function) {
        this.source = source;
        this.function = function;
    }

    /**
     * Builds wrap(source).map(function) on each subscription, so assembly hooks run every time.
     */
    @Override
    protected void subscribeActual(Observer<? super U> observer) {
        Observable.wrap(source).<U>map(function).subscribe(observer);
    }
}
