// Stands for com.squareup.moshi.JsonAdapter (renamed in the code).
package ie;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * A real JsonAdapter: Moshi's fromJson/toJson hand the real reader and writer, wrapped, to the
 * renamed a (fromJson) and f (toJson) that the code overrides.
 */
public abstract class s_2<T> extends JsonAdapter<T> {

    /** fromJson(JsonReader). */
    public abstract T a(x reader) throws IOException;

    /** toJson(JsonWriter, T). */
    public abstract void f(c0_2 writer, T value) throws IOException;

    /** fromJson(String). */
    public final T b(String json) throws IOException {
        return fromJson(json);
    }

    /** toJson(T). */
    public final String e(T value) {
        return toJson(value);
    }

    @Override
    public final T fromJson(JsonReader reader) throws IOException {
        return a(new x(reader));
    }

    @Override
    public final void toJson(JsonWriter writer, T value) throws IOException {
        f(new c0_2(writer), value);
    }

    /** The adapter itself when it is already an s_2, else one handing on to it. */
    static <T> s_2<T> of(JsonAdapter<T> adapter) {
        if (adapter instanceof s_2) {
            return (s_2<T>) adapter;
        }
        return new s_2<T>() {
            @Override
            public T a(x reader) throws IOException {
                return adapter.fromJson(reader.real);
            }

            @Override
            public void f(c0_2 writer, T value) throws IOException {
                adapter.toJson(writer.real, value);
            }

            @Override
            public String toString() {
                return adapter.toString();
            }
        };
    }

    /** Stands for JsonAdapter.Factory: create(type, annotations, moshi) is a(...). */
    public interface a_2 extends JsonAdapter.Factory {

        JsonAdapter<?> a(Type type, Set<? extends Annotation> annotations, f0_2 moshi);

        @Override
        default JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
            return a(type, annotations, new f0_2(moshi));
        }
    }
}
