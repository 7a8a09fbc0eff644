// Stands for io.reactivex.rxjava3.core.Completable (renamed in the code, here under a readable name).
package reactive;

import io.reactivex.rxjava3.functions.Action;

public abstract class Completable extends hf.a_2 {

    public static Completable fromAction(Action action) {
        io.reactivex.rxjava3.core.Completable source = io.reactivex.rxjava3.core.Completable.fromAction(action);
        return new Completable() {
            @Override
            protected void subscribeActual(io.reactivex.rxjava3.core.CompletableObserver observer) {
                source.subscribe(observer);
            }
        };
    }
}
