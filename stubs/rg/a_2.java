// Stands for kotlin.jvm.functions.Function0 (renamed in the code).
package rg;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {

    /** invoke */
    default R d() {
        return invoke();
    }
}
