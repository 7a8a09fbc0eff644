// Stands for io.reactivex.rxjava3.internal.functions.Functions (renamed in the code).
package nf;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;

/**
 * These are the stub's own objects, not the library's EMPTY_ACTION and emptyConsumer() instances,
 * so == with those is false.
 */
public final class a_2 {
    /** EMPTY_ACTION */
    public static final c_2 c = new c_2();
    /** emptyConsumer() */
    public static final d_2 d = new d_2();

    private a_2() {
    }

    /** Functions.EmptyAction */
    public static final class c_2 implements lf.a_2 {
        @Override
        public void run() throws Throwable {
            Functions.EMPTY_ACTION.run();
        }
    }

    /** Functions.EmptyConsumer */
    public static final class d_2 implements lf.e_2<Object> {
        @Override
        public void accept(Object value) throws Throwable {
            Functions.emptyConsumer().accept(value);
        }
    }

    /** Functions.ActionConsumer: runs the action for any value */
    public static final class a_3<T> implements lf.e_2<T> {
        private final io.reactivex.rxjava3.functions.Consumer<T> delegate;

        public a_3(Action action) {
            delegate = Functions.actionConsumer(action);
        }

        @Override
        public void accept(T value) throws Throwable {
            delegate.accept(value);
        }
    }
}
