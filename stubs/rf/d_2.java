// Stands for io.reactivex.rxjava3.internal.operators.flowable.FlowableMap (renamed in the code).
package rf;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class d_2<T, R> extends hf.f_2<R> {
    private final Flowable<R> delegate;

    public d_2(Publisher<T> source, Function<? super T, ? extends R> mapper) {
        delegate = Flowable.fromPublisher(source).map(mapper);
    }

    @Override
    protected void subscribeActual(Subscriber<? super R> subscriber) {
        delegate.subscribe(subscriber);
    }
}
