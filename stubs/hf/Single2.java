// Stands for io.reactivex.rxjava3.core.Single (renamed in the code, here under a readable name).
package hf;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public abstract class Single2<T> extends p_2<T> {

    public static <T> Single2<T> just(T item) {
        Single<T> source = Single.just(item);
        return new Single2<T>() {
            @Override
            protected void subscribeActual(io.reactivex.rxjava3.core.SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    public static <T> Single2<T> fromCallable(Callable<? extends T> callable) {
        Single<T> source = Single.fromCallable(callable);
        return new Single2<T>() {
            @Override
            protected void subscribeActual(io.reactivex.rxjava3.core.SingleObserver<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }
}
