// Stands for no library API: an R8-outlined helper (map.put(key, value); new HashSet(size)) that the shrinker put in w1.j_2; the Room _Impl classes call it.
package w1;

import java.util.HashSet;
import java.util.Map;

public final class j_2 {
	private j_2() {
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static HashSet a(Map map, Object key, Object value, int size) {
		map.put(key, value);
		return new HashSet(size);
	}
}
