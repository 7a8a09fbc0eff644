// Stands for io.reactivex.rxjava3.core.SingleOnSubscribe (renamed in the code).
package hf;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public interface s_2<T> extends SingleOnSubscribe<T> {

    /** subscribe, with the emitter under its renamed type */
    void e(q_2<T> emitter) throws Throwable;

    @Override
    default void subscribe(SingleEmitter<T> emitter) throws Throwable {
        e(new tf.a_2.a_3<>(emitter));
    }
}
