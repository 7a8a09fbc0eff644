// Stands for kotlin.collections.MapsKt (renamed in the code).
package gg;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class d0_2 {
    private d0_2() {
    }

    /** toMap */
    public static <K, V> Map<K, V> y(Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        return MapsKt.toMap(pairs);
    }
}
