// Stands for kotlin.jvm.functions.Function1 (renamed in the code).
package rg;

import kotlin.jvm.functions.Function1;

public interface l_2<P1, R> extends Function1<P1, R> {

    /** invoke */
    default R o(P1 p1) {
        return invoke(p1);
    }
}
