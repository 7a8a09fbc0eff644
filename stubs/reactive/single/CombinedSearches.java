// Stands for io.reactivex.rxjava3.internal.operators.single.SingleDelayWithCompletable (renamed in the code):
// subscribes to the source once the other Completable has completed.
package reactive.single;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

public final class CombinedSearches<T> extends hf.p_2<T> {
    private final SingleSource<T> source;
    private final CompletableSource other;

    public CombinedSearches(SingleSource<T> source, CompletableSource other) {
        this.source = source;
        this.other = other;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Completable.wrap(other).andThen(source).subscribe(observer);
    }
}
