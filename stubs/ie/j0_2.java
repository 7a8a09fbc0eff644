// Stands for com.squareup.moshi.Types (renamed in the code).
package ie;

import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class j0_2 {

    private j0_2() {
    }

    /** getRawType(Type). */
    public static Class<?> c(Type type) {
        return Types.getRawType(type);
    }

    /** newParameterizedType(Type, Type...). */
    public static ParameterizedType e(Type rawType, Type... typeArguments) {
        return Types.newParameterizedType(rawType, typeArguments);
    }
}
