// Stands for com.google.firebase.inject.Deferred (renamed in the code), with its DeferredHandler.
package w9;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public interface a_2<T> extends Deferred<T> {

    /** Stands for Deferred.DeferredHandler. */
    interface a_3<T> extends Deferred.DeferredHandler<T> {

        /** handle */
        void b(b_2<T> provider);

        @Override
        default void handle(Provider<T> provider) {
            b(provider instanceof b_2 ? (b_2<T>) provider : provider::get);
        }
    }
}
