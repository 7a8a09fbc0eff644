// Stands for androidx.room.util.StringUtil (renamed in the code; second naming scheme, real member names).
package sqltext;

import androidx.room.util.StringUtil;

public final class SqlPlaceholders {
	private SqlPlaceholders() {
	}

	public static void appendPlaceholders(StringBuilder builder, int count) {
		StringUtil.appendPlaceholders(builder, count);
	}
}
