// Stands for okhttp3.internal.Util (renamed in the code).
package vj;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class b_2 {

    private b_2() {
    }

    /** checkDuration: the duration in milliseconds as an int, checked to be in range. */
    public static int b(long duration, TimeUnit unit) {
        return okhttp3.internal.Util.checkDuration("timeout", duration, unit);
    }

    /** toImmutableList. */
    public static <T> List<T> x(List<? extends T> list) {
        return okhttp3.internal.Util.toImmutableList(list);
    }
}
