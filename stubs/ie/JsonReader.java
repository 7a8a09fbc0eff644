// Stands for com.squareup.moshi.JsonReader (package renamed in the code).
package ie;

import java.io.IOException;

/**
 * Wraps a real JsonReader, whose constructor is package-private. real is public so that the
 * je.Util stub can hand it on to Moshi's Util.
 */
public final class JsonReader {

    public final com.squareup.moshi.JsonReader real;

    JsonReader(com.squareup.moshi.JsonReader real) {
        this.real = real;
    }

    public void beginArray() throws IOException {
        real.beginArray();
    }

    public void endArray() throws IOException {
        real.endArray();
    }

    public void beginObject() throws IOException {
        real.beginObject();
    }

    public void endObject() throws IOException {
        real.endObject();
    }

    public boolean hasNext() throws IOException {
        return real.hasNext();
    }

    public com.squareup.moshi.JsonReader.Token peek() throws IOException {
        return real.peek();
    }

    public String nextName() throws IOException {
        return real.nextName();
    }

    public int selectName(Options options) throws IOException {
        return real.selectName(options.real);
    }

    public void skipName() throws IOException {
        real.skipName();
    }

    public void skipValue() throws IOException {
        real.skipValue();
    }

    public Object readJsonValue() throws IOException {
        return real.readJsonValue();
    }

    /** Stands for JsonReader.Options. */
    public static final class Options {

        final com.squareup.moshi.JsonReader.Options real;

        private Options(com.squareup.moshi.JsonReader.Options real) {
            this.real = real;
        }

        public static Options of(String... strings) {
            return new Options(com.squareup.moshi.JsonReader.Options.of(strings));
        }
    }

    /** The real JsonReader.Token constants that the code names through this class. */
    public static final class Token {

        public static final com.squareup.moshi.JsonReader.Token BEGIN_ARRAY =
                com.squareup.moshi.JsonReader.Token.BEGIN_ARRAY;

        private Token() {
        }
    }
}
