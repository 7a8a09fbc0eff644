/*
 * Captures a full generic type at runtime and keeps its raw class and a cached hash. The type
 * comes either from the type argument of an anonymous subclass or from a Type passed in.
 */
package util.typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    public final Class<? super T> rawType;

    public final Type runtimeType;

    public final int hash;

    public TypeToken() {
        // For new TypeToken<List<String>>() {} the superclass is the parameterized
        // TypeToken<List<String>>, and its argument List<String> is taken. A raw anonymous
        // subclass yields TypeToken.class and fails the first check. new TypeToken<X>() without
        // braces, or an anonymous subclass of a non-generic subclass, yields a non-parameterized
        // superclass and fails the second check. An anonymous subclass of a generic subclass fails
        // the raw-type check.
        Type superclass = this.getClass().getGenericSuperclass();
        if (superclass == TypeToken.class) {
            throw new IllegalStateException(
                    "TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code"
                            + " shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
        }
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("Must only create direct subclasses of TypeToken");
        }
        Type type = ((ParameterizedType) superclass).getRawType();
        if (type != TypeToken.class) {
            throw new IllegalStateException("Must only create direct subclasses of TypeToken");
        }
        this.runtimeType = ha.a_2.a(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) ha.a_2.f(this.runtimeType);
        // The hash is computed once at construction, since runtimeType is final.
        hash = runtimeType.hashCode();
    }

    public TypeToken(Type runtimeType) {
        this.runtimeType = ha.a_2.a(Objects.requireNonNull(runtimeType));
        this.rawType = (Class<? super T>) ha.a_2.f(this.runtimeType);
        hash = this.runtimeType.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // Equality is decided by ha.a_2.d applied to the two runtime types, not by identity.
        return o instanceof TypeToken
                && ha.a_2.d(this.runtimeType, ((TypeToken) o).runtimeType);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return ha.a_2.j(runtimeType);
    }
}
