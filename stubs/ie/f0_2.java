// Stands for com.squareup.moshi.Moshi (renamed in the code).
package ie;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Wraps a real Moshi (a final class). Lookups return the real adapters as s_2.
 */
public final class f0_2 {

    public final Moshi real;

    public f0_2(Moshi real) {
        this.real = real;
    }

    /** The renamed Moshi(Builder), that is builder.build(). */
    public f0_2(a_2 builder) {
        this(builder.real.build());
    }

    /** adapter(Class). */
    public <T> s_2<T> a(Class<T> type) {
        return s_2.of(real.adapter(type));
    }

    /** adapter(Type, Set, String). */
    public <T> s_2<T> c(Type type, Set<? extends Annotation> annotations, String fieldName) {
        return s_2.of(real.<T>adapter(type, annotations, fieldName));
    }

    /**
     * Moshi's own lookup of generated adapters wants a constructor taking com.squareup.moshi.Moshi;
     * the generated adapters in the code take the renamed f0_2 or ie.Moshi. This factory, placed
     * before Moshi's built-in ones, builds those the way Moshi would.
     */
    static final JsonAdapter.Factory GENERATED = (type, annotations, moshi) -> {
        if (!annotations.isEmpty()) {
            return null;
        }
        Class<?> rawType = Types.getRawType(type);
        JsonClass jsonClass = rawType.getAnnotation(JsonClass.class);
        if (jsonClass == null || !jsonClass.generateAdapter()) {
            return null;
        }
        Class<?> adapterClass;
        try {
            adapterClass = Class.forName(Types.generatedJsonAdapterName(rawType), true, rawType.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
        for (Constructor<?> constructor : adapterClass.getDeclaredConstructors()) {
            Class<?>[] parameters = constructor.getParameterTypes();
            if (parameters.length != 1) {
                continue;
            }
            Object argument;
            if (parameters[0] == f0_2.class) {
                argument = new f0_2(moshi);
            } else if (parameters[0] == ie.Moshi.class) {
                argument = new ie.Moshi(moshi);
            } else {
                continue;
            }
            try {
                constructor.setAccessible(true);
                return ((JsonAdapter<?>) constructor.newInstance(argument)).nullSafe();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Failed to construct " + adapterClass.getName(), e);
            }
        }
        return null;
    };

    /** Stands for Moshi.Builder. */
    public static final class a_2 {

        final Moshi.Builder real = new Moshi.Builder().addLast(GENERATED);

        /** add(JsonAdapter.Factory). */
        public a_2 a(s_2.a_2 factory) {
            real.add(factory);
            return this;
        }

        /**
         * add(Object). A JsonAdapter subclass (its fromJson/toJson take the wrapped reader and
         * writer, so Moshi cannot use them as adapter methods) is added for its type argument.
         */
        public a_2 b(Object adapter) {
            if (adapter instanceof JsonAdapter) {
                real.add(adaptedType(adapter.getClass()), (JsonAdapter<?>) adapter);
            } else {
                real.add(adapter);
            }
            return this;
        }

        private static Type adaptedType(Class<?> adapterClass) {
            for (Class<?> c = adapterClass; c != JsonAdapter.class; c = c.getSuperclass()) {
                Type superclass = c.getGenericSuperclass();
                if (superclass instanceof ParameterizedType) {
                    return ((ParameterizedType) superclass).getActualTypeArguments()[0];
                }
            }
            throw new IllegalArgumentException("No type argument on " + adapterClass);
        }
    }
}
