// Stands for a one-source Single operator of RxJava 3 that passes items on unchanged
// (io.reactivex.rxjava3.internal.operators.single.SingleHide, likely; renamed in the code).
package tf;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

public final class j_2<T> extends hf.p_2<T> {
    private final Single<T> delegate;

    public j_2(SingleSource<T> source) {
        delegate = Single.wrap(source).hide();
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        delegate.subscribe(observer);
    }
}
