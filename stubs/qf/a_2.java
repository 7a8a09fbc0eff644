// Stands for io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable (renamed in the code).
package qf;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;

public final class a_2 extends hf.a_2 {
    private final Completable delegate;

    public a_2(CompletableSource source, CompletableSource next) {
        delegate = Completable.wrap(source).andThen(next);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        delegate.subscribe(observer);
    }
}
