// Stands for kotlinx.coroutines.CompletedExceptionally (renamed in the code).
package ij;

import kotlinx.coroutines.CompletedExceptionally;

public class s_2 extends CompletedExceptionally {
    /** cause */
    public final Throwable a;

    public s_2(Throwable cause) {
        super(cause, false);
        a = cause;
    }
}
