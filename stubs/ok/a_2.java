// Stands for org.joda.time.format.DateTimeFormatter (renamed in the code), with its settings as the
// fields the code reads and the constructor it copies them with.
package ok;

import java.util.Locale;

import org.joda.time.Chronology;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;

public class a_2 extends DateTimeFormatter {
    /** iPrinter */
    public final l_2 a;
    /** iParser */
    public final k_2 b;
    /** iLocale */
    public final Locale c;
    /** iOffsetParsed */
    public final boolean d_4;
    /** iChrono */
    public final Chronology e;
    /** iZone */
    public final DateTimeZone f;
    /** iPivotYear */
    public final Integer g;
    /** iDefaultYear */
    public final int h;

    public a_2(l_2 printer, k_2 parser, Locale locale, boolean offsetParsed, Chronology chrono,
            DateTimeZone zone, Integer pivotYear, int defaultYear) {
        super(printer == null ? null : printer.printer, parser == null ? null : parser.parser);
        a = printer;
        b = parser;
        c = locale;
        d_4 = offsetParsed;
        e = chrono;
        f = zone;
        g = pivotYear;
        h = defaultYear;
    }

    /** parseDateTime */
    public DateTime b(String text) {
        DateTimeFormatter formatter = withLocale(c).withChronology(e).withZone(f).withPivotYear(g)
                .withDefaultYear(h);
        return (d_4 ? formatter.withOffsetParsed() : formatter).parseDateTime(text);
    }
}
