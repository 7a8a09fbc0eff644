// Stands for io.reactivex.rxjava3.core.Completable (renamed in the code).
package hf;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Scheduler;

public abstract class a_2 extends Completable {

    /** create */
    public static a_2 c(d_2 source) {
        return adopt(Completable.create(source));
    }

    /** subscribeOn */
    public final a_2 e(Scheduler scheduler) {
        return adopt(subscribeOn(scheduler));
    }

    /** subscribe(CompletableObserver) */
    public final void a(CompletableObserver observer) {
        subscribe(observer);
    }

    static a_2 adopt(CompletableSource source) {
        if (source instanceof a_2) {
            return (a_2) source;
        }
        return new Wrapped(source);
    }

    static final class Wrapped extends a_2 {
        private final CompletableSource source;

        Wrapped(CompletableSource source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(CompletableObserver observer) {
            source.subscribe(observer);
        }
    }
}
