// Stands for io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber (renamed in the code; the error,
// completion and subscription arguments, always the defaults, are left out).
package wf;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;
import org.reactivestreams.Subscription;

/**
 * Unlike LambdaSubscriber, this is not a Subscription: it offers no request or cancel, only
 * dispose.
 */
public final class c_2<T> implements FlowableSubscriber<T>, jf.b_2 {
    private final LambdaSubscriber<T> delegate;

    public c_2(Consumer<? super T> onNext) {
        delegate = new LambdaSubscriber<>(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
                FlowableInternalHelper.RequestMax.INSTANCE);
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

    @Override
    public void dispose() {
        delegate.dispose();
    }

    @Override
    public boolean isDisposed() {
        return delegate.isDisposed();
    }
}
