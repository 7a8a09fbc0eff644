// Stands for androidx.room.util.StringUtil (renamed in the code).
package i7;

import androidx.room.util.StringUtil;

public final class l0_2 {
	private l0_2() {
	}

	/** appendPlaceholders */
	public static void b(StringBuilder builder, int count) {
		StringUtil.appendPlaceholders(builder, count);
	}
}
