// Stands for kotlin.collections.CollectionsKt (CollectionsKt__IterablesKt part; renamed in the code).
package gg;

import java.util.Collection;

public final class n_2 {
    private n_2() {
    }

    /** collectionSizeOrDefault */
    public static int I1(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
