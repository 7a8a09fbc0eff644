// Stands for io.reactivex.rxjava3.internal.operators.single.SingleCreate (renamed in the code);
// only its emitter is named.
package tf;

import io.reactivex.rxjava3.core.SingleEmitter;

public final class a_2 {
    private a_2() {
    }

    /** SingleCreate.Emitter */
    public static final class a_3<T> implements hf.q_2<T> {
        private final SingleEmitter<T> delegate;

        public a_3(SingleEmitter<T> delegate) {
            this.delegate = delegate;
        }

        /** onError */
        public void a(Throwable error) {
            delegate.onError(error);
        }

        /** onSuccess */
        public void b(T value) {
            delegate.onSuccess(value);
        }

        /** tryOnError */
        public boolean c(Throwable error) {
            return delegate.tryOnError(error);
        }
    }
}
