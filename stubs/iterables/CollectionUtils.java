// Stands for kotlin.collections.CollectionsKt (renamed in the code).
package iterables;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
	private CollectionUtils() {
	}

	public static <T> boolean contains(Iterable<? extends T> iterable, T element) {
		return CollectionsKt.contains(iterable, element);
	}
}
