// Stands for com.squareup.moshi.internal.Util (package renamed in the code).
package je;

import com.squareup.moshi.JsonDataException;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

import ie.JsonReader;

public final class Util {

    public static final Class<?> DEFAULT_CONSTRUCTOR_MARKER =
            com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER;

    private Util() {
    }

    public static JsonDataException missingProperty(String propertyName, String jsonName, JsonReader reader) {
        return com.squareup.moshi.internal.Util.missingProperty(propertyName, jsonName, reader.real);
    }

    public static JsonDataException unexpectedNull(String propertyName, String jsonName, JsonReader reader) {
        return com.squareup.moshi.internal.Util.unexpectedNull(propertyName, jsonName, reader.real);
    }

    /** Stands for Util.GenericArrayTypeImpl (a final class). */
    public static class GenericArrayTypeImpl implements GenericArrayType {

        private final GenericArrayType real;

        public GenericArrayTypeImpl(Type componentType) {
            real = new com.squareup.moshi.internal.Util.GenericArrayTypeImpl(componentType);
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
