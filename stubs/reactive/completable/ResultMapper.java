// Stands for io.reactivex.rxjava3.internal.operators.completable.CompletableCreate (renamed in the code).
package reactive.completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

public final class ResultMapper extends hf.a_2 {
    private final Completable source;

    public ResultMapper(CompletableOnSubscribe source) {
        this.source = Completable.create(source);
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }
}
