// Stands for com.squareup.moshi.JsonAdapter (package renamed in the code).
package ie;

import java.io.IOException;

/**
 * A real JsonAdapter: Moshi's fromJson/toJson hand the real reader and writer, wrapped, to the
 * fromJson/toJson over ie.JsonReader and ie.JsonWriter that the code overrides.
 */
public abstract class JsonAdapter<T> extends com.squareup.moshi.JsonAdapter<T> {

    public abstract T fromJson(JsonReader reader) throws IOException;

    public abstract void toJson(JsonWriter writer, T value) throws IOException;

    @Override
    public final T fromJson(com.squareup.moshi.JsonReader reader) throws IOException {
        return fromJson(new JsonReader(reader));
    }

    @Override
    public final void toJson(com.squareup.moshi.JsonWriter writer, T value) throws IOException {
        toJson(new JsonWriter(writer), value);
    }

    /** The adapter itself when it is already an ie.JsonAdapter, else one handing on to it. */
    static <T> JsonAdapter<T> of(com.squareup.moshi.JsonAdapter<T> adapter) {
        if (adapter instanceof JsonAdapter) {
            return (JsonAdapter<T>) adapter;
        }
        return new JsonAdapter<T>() {
            @Override
            public T fromJson(JsonReader reader) throws IOException {
                return adapter.fromJson(reader.real);
            }

            @Override
            public void toJson(JsonWriter writer, T value) throws IOException {
                adapter.toJson(writer.real, value);
            }

            @Override
            public String toString() {
                return adapter.toString();
            }
        };
    }
}
