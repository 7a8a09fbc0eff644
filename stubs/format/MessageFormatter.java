// Stands for kotlin.jvm.internal.Intrinsics.stringPlus (renamed in the code).
package format;

import kotlin.jvm.internal.Intrinsics;

public final class MessageFormatter {
	private MessageFormatter() {
	}

	public static String format(String template, Object value) {
		return Intrinsics.stringPlus(template, value);
	}
}
