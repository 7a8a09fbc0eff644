// Stands for io.reactivex.rxjava3.internal.operators.completable.CompletableCreate (renamed in the code);
// only its emitter is named.
package qf;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.functions.Cancellable;

public final class b_2 {
    private b_2() {
    }

    /** CompletableCreate.Emitter */
    public static final class a_2 implements hf.b_2 {
        private final CompletableEmitter delegate;

        /**
         * The library's emitter wraps the downstream observer; this forwards each call to a given
         * CompletableEmitter.
         */
        public a_2(CompletableEmitter delegate) {
            this.delegate = delegate;
        }

        /** onComplete */
        public void a() {
            delegate.onComplete();
        }

        /** onError */
        public void b(Throwable error) {
            delegate.onError(error);
        }

        /** tryOnError */
        public boolean c(Throwable error) {
            return delegate.tryOnError(error);
        }

        public void setCancellable(Cancellable cancellable) {
            delegate.setCancellable(cancellable);
        }
    }
}
