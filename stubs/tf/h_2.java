// Stands for io.reactivex.rxjava3.internal.operators.single.SingleMap (renamed in the code).
package tf;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

public final class h_2<T, R> extends hf.p_2<R> {
    private final SingleMap<T, R> delegate;

    public h_2(SingleSource<? extends T> source, Function<? super T, ? extends R> mapper) {
        delegate = new SingleMap<>(source, mapper);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        delegate.subscribe(observer);
    }
}
