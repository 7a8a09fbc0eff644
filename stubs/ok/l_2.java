// Stands for org.joda.time.format.InternalPrinter (renamed in the code). The library's interface is
// package-private, so this holds the public DateTimePrinter that a formatter hands out.
package ok;

import org.joda.time.format.DateTimePrinter;

public final class l_2 {
    final DateTimePrinter printer;

    public l_2(DateTimePrinter printer) {
        this.printer = printer;
    }
}
