// Stands for io.reactivex.rxjava3.core.Observable (renamed in the code).
package hf;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.concurrent.Callable;

public abstract class j_2<T> extends Observable<T> {

    /** just */
    public static <T> j_2<T> j(T item) {
        return adopt(Observable.just(item));
    }

    /** fromCallable */
    public static <T> j_2<T> h(Callable<? extends T> supplier) {
        return adopt(Observable.fromCallable(supplier));
    }

    /** subscribeOn */
    public final j_2<T> n(Scheduler scheduler) {
        return adopt(subscribeOn(scheduler));
    }

    /** observeOn */
    public final j_2<T> k(Scheduler scheduler) {
        return adopt(observeOn(scheduler));
    }

    /** subscribe(Consumer): the result is a LambdaObserver, as in the library. */
    public final pf.i_2<T> l(Consumer<? super T> onNext) {
        // A null onNext is not rejected here, unlike RxJava, whose subscribe throws
        // NullPointerException for it.
        pf.i_2<T> observer = new pf.i_2<>(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        subscribe(observer);
        return observer;
    }

    /** subscribe(Observer) */
    public final void f(Observer<? super T> observer) {
        subscribe(observer);
    }

    public static <T> j_2<T> adopt(ObservableSource<T> source) {
        if (source instanceof j_2) {
            return (j_2<T>) source;
        }
        return new Wrapped<>(source);
    }

    static final class Wrapped<T> extends j_2<T> {
        private final ObservableSource<T> source;

        Wrapped(ObservableSource<T> source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            source.subscribe(observer);
        }
    }
}
