// Stands for io.reactivex.rxjava3.core.Observer (renamed in the code).
package hf;

import io.reactivex.rxjava3.core.Observer;

public interface n_2 extends Observer<Object> {

    /** onComplete */
    default void a() {
        onComplete();
    }

    /** onError */
    default void b(Throwable error) {
        onError(error);
    }
}
