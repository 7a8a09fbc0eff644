// Stands for io.reactivex.rxjava3.processors.PublishProcessor (renamed in the code).
package bg;

import io.reactivex.rxjava3.processors.PublishProcessor;
import org.reactivestreams.Processor;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class b_2<T> extends hf.f_2<T> implements Processor<T, T> {
    private final PublishProcessor<T> delegate = PublishProcessor.create();

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        delegate.subscribe(subscriber);
    }

    @Override
    public void onSubscribe(Subscription s) {
        delegate.onSubscribe(s);
    }

    @Override
    public void onNext(T value) {
        delegate.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        delegate.onError(e);
    }

    @Override
    public void onComplete() {
        delegate.onComplete();
    }
}
