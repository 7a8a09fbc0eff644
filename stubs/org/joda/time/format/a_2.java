// Stands for org.joda.time.format.DateTimeFormat (renamed in the code).
package org.joda.time.format;

import ok.k_2;
import ok.l_2;

public final class a_2 {
    private a_2() {
    }

    /** forPattern */
    public static ok.a_2 a(String pattern) {
        DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
        return new ok.a_2(new l_2(formatter.getPrinter()), new k_2(formatter.getParser()), formatter.getLocale(),
                formatter.isOffsetParsed(), formatter.getChronology(), formatter.getZone(), formatter.getPivotYear(),
                formatter.getDefaultYear());
    }
}
