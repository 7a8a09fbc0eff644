// Stands for kotlin.jvm.internal.Intrinsics (renamed in the code).
package n2;

import kotlin.jvm.internal.Intrinsics;

public final class b_2 {
    private b_2() {
    }

    /** checkNotNullParameter */
    public static void n(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** checkNotNullExpressionValue */
    public static void m(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** areEqual */
    public static boolean h(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** throwUninitializedPropertyAccessException */
    public static void y(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
