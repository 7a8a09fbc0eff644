// Stands for kotlin.jvm.internal.Intrinsics (renamed in the code, here under a readable name): prefixed is stringPlus.
package prefs;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceKeys {
	private PreferenceKeys() {
	}

	/** stringPlus */
	public static String prefixed(String prefix, Object value) {
		return Intrinsics.stringPlus(prefix, value);
	}
}
