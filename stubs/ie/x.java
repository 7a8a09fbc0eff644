// Stands for com.squareup.moshi.JsonReader (renamed in the code).
package ie;

import com.squareup.moshi.JsonReader;

import java.io.IOException;

/**
 * Wraps a real JsonReader, whose constructor is package-private. real is public so that the
 * je.b_2 stub can hand it on to Moshi's Util.
 */
public class x {

    public final JsonReader real;

    x(JsonReader real) {
        this.real = real;
    }

    /** beginArray(). */
    public final void b() throws IOException {
        real.beginArray();
    }

    /** beginObject(). */
    public final void c() throws IOException {
        real.beginObject();
    }

    /** endObject(). */
    public final void h() throws IOException {
        real.endObject();
    }

    /** hasNext(). */
    public final boolean j() throws IOException {
        return real.hasNext();
    }

    /** nextName(). */
    public final String D() throws IOException {
        return real.nextName();
    }

    /** nextInt(). */
    public final int x() throws IOException {
        return real.nextInt();
    }

    /** readJsonValue(). */
    public final Object U() throws IOException {
        return real.readJsonValue();
    }

    /** selectName(Options). */
    public final int X(a_2 options) throws IOException {
        return real.selectName(options.real);
    }

    /** skipName(). */
    public final void Z() throws IOException {
        real.skipName();
    }

    /** skipValue(). */
    public final void g0() throws IOException {
        real.skipValue();
    }

    /** Stands for JsonReader.Options. */
    public static final class a_2 {

        final JsonReader.Options real;

        private a_2(JsonReader.Options real) {
            this.real = real;
        }

        /** Options.of(String...). */
        public static a_2 a(String... strings) {
            return new a_2(JsonReader.Options.of(strings));
        }
    }
}
