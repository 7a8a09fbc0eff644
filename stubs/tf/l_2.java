// Stands for io.reactivex.rxjava3.internal.operators.single.SingleToObservable (renamed in the code).
package tf;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.internal.operators.single.SingleToObservable;

public final class l_2<T> extends hf.j_2<T> {
    private final SingleToObservable<T> delegate;

    public l_2(SingleSource<? extends T> source) {
        delegate = new SingleToObservable<>(source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        delegate.subscribe(observer);
    }
}
