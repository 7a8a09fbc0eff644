// Stands for io.reactivex.rxjava3.internal.functions.Functions.identity() (renamed in the code).
package functions;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class Identity {
    public static final Function<Object, Object> INSTANCE = Functions.identity();

    private Identity() {
    }
}
