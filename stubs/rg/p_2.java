// Stands for kotlin.jvm.functions.Function2 (renamed in the code).
package rg;

import kotlin.jvm.functions.Function2;

public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {

    /** invoke */
    default R n(P1 p1, P2 p2) {
        return invoke(p1, p2);
    }
}
