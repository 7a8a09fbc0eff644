// Stands for io.reactivex.rxjava3.internal.operators.flowable.FlowableObserveOn with delayError false and
// bufferSize 1 (renamed in the code).
package rf;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class e_2<T> extends hf.f_2<T> {
    private final Flowable<T> delegate;

    public e_2(Publisher<T> source, Scheduler scheduler) {
        delegate = Flowable.fromPublisher(source).observeOn(scheduler, false, 1);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        delegate.subscribe(subscriber);
    }
}
