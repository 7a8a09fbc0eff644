// Stands for com.squareup.moshi.Moshi (package renamed in the code).
package ie;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Wraps a real Moshi (a final class). Lookups return the real adapters as ie.JsonAdapter.
 */
public final class Moshi {

    public final com.squareup.moshi.Moshi real;

    public Moshi(com.squareup.moshi.Moshi real) {
        this.real = real;
    }

    public <T> JsonAdapter<T> adapter(Class<T> type) {
        return JsonAdapter.of(real.adapter(type));
    }

    public <T> JsonAdapter<T> adapter(Type type, Set<? extends Annotation> annotations, String fieldName) {
        return JsonAdapter.of(real.<T>adapter(type, annotations, fieldName));
    }
}
