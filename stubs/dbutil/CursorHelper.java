// Stands for androidx.room.util.CursorUtil (renamed in the code).
package dbutil;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class CursorHelper {
	private CursorHelper() {
	}

	public static int columnIndex(Cursor cursor, String name) {
		return CursorUtil.getColumnIndexOrThrow(cursor, name);
	}
}
