// Stands for kotlin.collections.CollectionsKt (renamed in the code).
package app.collections;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> toMutableList(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.toMutableList(list);
    }
}
