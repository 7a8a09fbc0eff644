// Stands for io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable (renamed in the code).
package tf;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable;

public final class f_2<T> extends hf.a_2 {
    private final SingleFlatMapCompletable<T> delegate;

    public f_2(SingleSource<T> source, Function<? super T, ? extends CompletableSource> mapper) {
        delegate = new SingleFlatMapCompletable<>(source, mapper);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        delegate.subscribe(observer);
    }
}
