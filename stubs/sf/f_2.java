// Stands for io.reactivex.rxjava3.internal.operators.observable.ObservableHide (renamed in the code).
package sf;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide;

public final class f_2<T> extends hf.j_2<T> {
    private final ObservableHide<T> delegate;

    public f_2(ObservableSource<T> source) {
        delegate = new ObservableHide<>(source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        delegate.subscribe(observer);
    }
}
