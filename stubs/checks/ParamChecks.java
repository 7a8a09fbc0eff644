// Stands for kotlin.jvm.internal.Intrinsics (renamed in the code, here under a readable name).
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class ParamChecks {
	private ParamChecks() {
	}

	/** checkNotNullParameter */
	public static void requireNonNullParam(Object value, String paramName) {
		Intrinsics.checkNotNullParameter(value, paramName);
	}
}
