// Stands for io.reactivex.rxjava3.core.CompletableOnSubscribe (renamed in the code).
package hf;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

public interface d_2 extends CompletableOnSubscribe {

    /** subscribe, with the emitter under its renamed type */
    void a(b_2 emitter) throws Throwable;

    @Override
    default void subscribe(CompletableEmitter emitter) throws Throwable {
        a(new qf.b_2.a_2(emitter));
    }
}
