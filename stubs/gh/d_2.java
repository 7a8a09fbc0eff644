// Stands for kotlin.ranges.RangesKt (RangesKt___RangesKt part; renamed in the code).
package gh;

import kotlin.ranges.RangesKt;

public final class d_2 {
    private d_2() {
    }

    /** coerceIn */
    public static long h(long value, long minimumValue, long maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }
}
