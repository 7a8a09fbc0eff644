// Stands for the R8 outline of string concatenation (first + second) that R8 placed in this class.
package search;

import text.StringConcat;

public final class OnRecentSearchRemovedBlock {
	private OnRecentSearchRemovedBlock() {
	}

	public static String concat(String first, Object second) {
		return StringConcat.concat(first, second);
	}
}
