// Stands for com.squareup.moshi.JsonWriter (package renamed in the code).
package ie;

import java.io.IOException;

/**
 * Wraps a real JsonWriter, whose constructor is package-private.
 */
public final class JsonWriter {

    final com.squareup.moshi.JsonWriter real;

    JsonWriter(com.squareup.moshi.JsonWriter real) {
        this.real = real;
    }

    public JsonWriter beginArray() throws IOException {
        real.beginArray();
        return this;
    }

    public JsonWriter endArray() throws IOException {
        real.endArray();
        return this;
    }

    public JsonWriter beginObject() throws IOException {
        real.beginObject();
        return this;
    }

    public JsonWriter endObject() throws IOException {
        real.endObject();
        return this;
    }

    public JsonWriter name(String name) throws IOException {
        real.name(name);
        return this;
    }

    public JsonWriter value(String value) throws IOException {
        real.value(value);
        return this;
    }

    public JsonWriter value(boolean value) throws IOException {
        real.value(value);
        return this;
    }

    public JsonWriter value(Number value) throws IOException {
        real.value(value);
        return this;
    }
}
