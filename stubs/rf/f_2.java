// Stands for io.reactivex.rxjava3.internal.operators.flowable.FlowableOnBackpressureLatest (renamed in the code; likely).
package rf;

import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class f_2<T> extends hf.f_2<T> {
    private final Flowable<T> delegate;

    public f_2(Publisher<T> source) {
        delegate = Flowable.fromPublisher(source).onBackpressureLatest();
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        delegate.subscribe(subscriber);
    }
}
