// Stands for io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach (renamed in the code;
// the onAfterTerminate argument, always the empty action, is left out).
package sf;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach;

public final class h_2<T> extends hf.j_2<T> {
    private final ObservableDoOnEach<T> delegate;

    public h_2(ObservableSource<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError,
            Action onComplete) {
        delegate = new ObservableDoOnEach<>(source, onNext, onError, onComplete, Functions.EMPTY_ACTION);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        delegate.subscribe(observer);
    }
}
