// Stands for com.google.gson.internal.$Gson$Types (renamed in the code).
package ha;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

public final class a_2 {
    private a_2() {
    }

    /** canonicalize */
    public static Type a(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    /** equals */
    public static boolean d(Type a, Type b) {
        return $Gson$Types.equals(a, b);
    }

    /** getRawType */
    public static Class<?> f(Type type) {
        return $Gson$Types.getRawType(type);
    }

    /** typeToString */
    public static String j(Type type) {
        return $Gson$Types.typeToString(type);
    }
}
