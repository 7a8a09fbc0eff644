// Stands for io.reactivex.rxjava3.android.schedulers.AndroidSchedulers (renamed in the code).
package if_;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class a_2 {
    private a_2() {
    }

    /** mainThread() */
    public static hf.o a() {
        return MainHolder.MAIN;
    }

    private static final class MainHolder {
        /**
         * Fetched once, so an RxAndroidPlugins main-thread hook set later goes unapplied, unlike
         * AndroidSchedulers.mainThread(), which applies it on each call.
         */
        static final hf.o MAIN = new hf.o(AndroidSchedulers.mainThread());
    }
}
