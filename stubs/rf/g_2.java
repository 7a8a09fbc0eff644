// Stands for io.reactivex.rxjava3.internal.operators.flowable.FlowableSubscribeOn (renamed in the code; likely).
package rf;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class g_2<T> extends hf.f_2<T> {
    private final Flowable<T> delegate;

    public g_2(Publisher<T> source, Scheduler scheduler) {
        delegate = Flowable.fromPublisher(source).subscribeOn(scheduler);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        delegate.subscribe(subscriber);
    }
}
