// Stands for io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn (renamed in the code).
package qf;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn;

public final class c_2 extends hf.a_2 {
    private final CompletableObserveOn delegate;

    public c_2(CompletableSource source, Scheduler scheduler) {
        delegate = new CompletableObserveOn(source, scheduler);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        delegate.subscribe(observer);
    }
}
