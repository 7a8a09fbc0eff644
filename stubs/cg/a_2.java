// Stands for io.reactivex.rxjava3.schedulers.Schedulers (renamed in the code).
package cg;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class a_2 {
    /** computation() */
    public static final hf.o a = new hf.o(Schedulers.computation());
    /** io() */
    public static final hf.o b = new hf.o(Schedulers.io());

    private a_2() {
    }
}
