// Stands for com.squareup.moshi.JsonUtf8Reader (renamed in the code; package-private in Moshi).
package ie;

import com.squareup.moshi.JsonReader;

import okio.BufferedSource;

/**
 * The reader Moshi builds over a buffered source, through JsonReader.of.
 */
public final class z extends x {

    public z(BufferedSource source) {
        super(JsonReader.of(source));
    }
}
