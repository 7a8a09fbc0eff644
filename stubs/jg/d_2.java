// Stands for kotlin.coroutines.Continuation (renamed in the code).
package jg;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface d_2<T> extends Continuation<T> {

    /** getContext */
    default CoroutineContext a() {
        return getContext();
    }

    /** resumeWith */
    default void m(Object result) {
        resumeWith(result);
    }
}
