// Stands for org.joda.time.format.InternalParser (renamed in the code). The library's interface is
// package-private, so this holds the public DateTimeParser that a formatter hands out.
package ok;

import org.joda.time.format.DateTimeParser;

public final class k_2 {
    final DateTimeParser parser;

    public k_2(DateTimeParser parser) {
        this.parser = parser;
    }
}
