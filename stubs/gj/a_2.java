// Stands for kotlin.text.Charsets (renamed in the code).
package gj;

import java.nio.charset.Charset;

public final class a_2 {

    /** UTF_8. */
    public static final Charset b = kotlin.text.Charsets.UTF_8;

    private a_2() {
    }
}
