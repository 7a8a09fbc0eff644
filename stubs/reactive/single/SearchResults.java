// Stands for io.reactivex.rxjava3.internal.operators.single.SingleMap (renamed in the code); the code passes
// functions.Identity, so the value keeps its type.
package reactive.single;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

public final class SearchResults<T> extends hf.Single2<T> {
    private final SingleSource<T> source;
    private final Function<? super T, ?> mapper;

    public SearchResults(SingleSource<T> source, Function<? super T, ?> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.wrap(source).map(value -> (T) mapper.apply(value)).subscribe(observer);
    }
}
