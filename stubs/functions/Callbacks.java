// Stands for io.reactivex.rxjava3.internal.functions.Functions (renamed in the code; EMPTY_ACTION named NO_OP).
package functions;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class Callbacks {
    public static final Action NO_OP = Functions.EMPTY_ACTION;

    private Callbacks() {
    }
}
