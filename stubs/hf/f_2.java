// Stands for io.reactivex.rxjava3.core.Flowable (renamed in the code).
package hf;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableSubscriber;

public abstract class f_2<T> extends Flowable<T> {

    /** subscribe(FlowableSubscriber) */
    public final void e(FlowableSubscriber<? super T> subscriber) {
        subscribe(subscriber);
    }
}
