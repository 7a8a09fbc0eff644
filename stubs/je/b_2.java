// Stands for com.squareup.moshi.internal.Util (renamed in the code).
package je;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.Type;

import ie.x;

public final class b_2 {

    /** DEFAULT_CONSTRUCTOR_MARKER. */
    public static final Class<?> c = Util.DEFAULT_CONSTRUCTOR_MARKER;

    private b_2() {
    }

    /** missingProperty(String, String, JsonReader). */
    public static JsonDataException g(String propertyName, String jsonName, x reader) {
        return Util.missingProperty(propertyName, jsonName, reader.real);
    }

    /** unexpectedNull(String, String, JsonReader). */
    public static JsonDataException n(String propertyName, String jsonName, x reader) {
        return Util.unexpectedNull(propertyName, jsonName, reader.real);
    }

    /** Stands for Util.GenericArrayTypeImpl. */
    public static final class a_2 extends je.Util.GenericArrayTypeImpl {

        public a_2(Type componentType) {
            super(componentType);
        }
    }
}
