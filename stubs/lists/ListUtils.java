// Stands for kotlin.collections.CollectionsKt.listOfNotNull (renamed in the code): the element as a one-item list, none when null.
package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static List asList(Object element) {
        return CollectionsKt.listOfNotNull(element);
    }
}
