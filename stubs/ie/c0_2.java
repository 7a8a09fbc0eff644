// Stands for com.squareup.moshi.JsonWriter (renamed in the code).
package ie;

import com.squareup.moshi.JsonWriter;

import java.io.IOException;

/**
 * Wraps a real JsonWriter, whose constructor is package-private.
 */
public final class c0_2 {

    final JsonWriter real;

    c0_2(JsonWriter real) {
        this.real = real;
    }

    /** beginObject(). */
    public c0_2 c() throws IOException {
        real.beginObject();
        return this;
    }

    /** endObject(). */
    public c0_2 j() throws IOException {
        real.endObject();
        return this;
    }

    /** name(String). */
    public c0_2 n(String name) throws IOException {
        real.name(name);
        return this;
    }
}
