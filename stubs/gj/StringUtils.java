// Stands for kotlin.text.StringsKt (renamed in the code, here under a readable name).
package gj;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringUtils {
	private StringUtils() {
	}

	/** split$default: bit 2 of mask leaves ignoreCase false, bit 4 leaves limit 0. */
	public static List<String> split(CharSequence text, String[] delimiters, int limit, int mask) {
		return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
	}
}
