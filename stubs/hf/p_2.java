// Stands for io.reactivex.rxjava3.core.Single (renamed in the code).
package hf;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.Callable;

public abstract class p_2<T> extends Single<T> {

    /** fromCallable */
    public static <T> p_2<T> c(Callable<? extends T> callable) {
        return adopt(Single.fromCallable(callable));
    }

    /** observeOn */
    public final p_2<T> f(Scheduler scheduler) {
        return adopt(observeOn(scheduler));
    }

    /** subscribeOn */
    public final p_2<T> i(Scheduler scheduler) {
        return adopt(subscribeOn(scheduler));
    }

    /** map */
    public final <R> p_2<R> e(Function<? super T, ? extends R> mapper) {
        return adopt(map(mapper));
    }

    /** zipWith */
    public final <U, R> p_2<R> j(SingleSource<U> other, BiFunction<? super T, ? super U, ? extends R> zipper) {
        return adopt(zipWith(other, zipper));
    }

    /** subscribe(SingleObserver) */
    public final void a(SingleObserver<? super T> observer) {
        subscribe(observer);
    }

    /** subscribe(Consumer, Consumer): the result is a ConsumerSingleObserver, as in the library. */
    public final pf.f_2<T> g(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        // Null consumers are not rejected here, unlike RxJava, whose subscribe throws
        // NullPointerException for either.
        pf.f_2<T> observer = new pf.f_2<>(onSuccess, onError);
        subscribe(observer);
        return observer;
    }

    /** blockingGet */
    public final T b() {
        return blockingGet();
    }

    public static <T> p_2<T> adopt(SingleSource<T> source) {
        if (source instanceof p_2) {
            return (p_2<T>) source;
        }
        return new Wrapped<>(source);
    }

    static final class Wrapped<T> extends p_2<T> {
        private final SingleSource<T> source;

        Wrapped(SingleSource<T> source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(SingleObserver<? super T> observer) {
            source.subscribe(observer);
        }
    }
}
