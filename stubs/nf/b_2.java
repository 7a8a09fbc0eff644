// Stands for io.reactivex.rxjava3.internal.functions.ObjectHelper (renamed in the code).
package nf;

import io.reactivex.rxjava3.internal.functions.ObjectHelper;

public final class b_2 {
    private b_2() {
    }

    /** verifyPositive */
    public static int b(int value, String paramName) {
        return ObjectHelper.verifyPositive(value, paramName);
    }
}
