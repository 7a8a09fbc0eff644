// Stands for io.reactivex.rxjava3.internal.operators.single.SingleZipIterable (renamed in the code), with a
// zipper that joins the lists of the sources, in their order, into one list.
package reactive.single;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.ArrayList;
import java.util.List;

public final class ZippedSearches<T> extends hf.p_2<List<T>> {
    private final Iterable<? extends SingleSource<? extends List<? extends T>>> sources;

    public ZippedSearches(Iterable<? extends SingleSource<? extends List<? extends T>>> sources) {
        this.sources = sources;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super List<T>> observer) {
        Single.zip(sources, results -> {
            List<T> merged = new ArrayList<>();
            for (Object result : results) {
                merged.addAll((List<? extends T>) result);
            }
            return merged;
        }).subscribe(observer);
    }
}
