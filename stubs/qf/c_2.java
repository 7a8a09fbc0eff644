// Stands for io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn (renamed in the code).
package qf;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn;

public final class c_2 extends hf.a_2 {
    private final CompletableSubscribeOn delegate;

    public c_2(CompletableSource source, Scheduler scheduler) {
        delegate = new CompletableSubscribeOn(source, scheduler);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        delegate.subscribe(observer);
    }
}
