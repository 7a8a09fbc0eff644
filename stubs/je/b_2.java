// Stands for com.squareup.moshi.internal.Util (renamed in the code).
package je;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.internal.Util;

import java.lang.reflect.GenericArrayType;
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

    /** Stands for Util.GenericArrayTypeImpl (a final class). */
    public static final class a_2 implements GenericArrayType {

        private final GenericArrayType real;

        public a_2(Type componentType) {
            real = new Util.GenericArrayTypeImpl(componentType);
        }

        @Override
        public Type getGenericComponentType() {
            return real.getGenericComponentType();
        }

        @Override
        public boolean equals(Object other) {
            return real.equals(other);
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }
}
