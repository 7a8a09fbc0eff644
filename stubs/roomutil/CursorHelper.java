// Stands for androidx.room.util.CursorUtil (renamed in the code; second naming scheme, real member names).
package roomutil;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class CursorHelper {
	private CursorHelper() {
	}

	public static int getColumnIndex(Cursor cursor, String name) {
		return CursorUtil.getColumnIndex(cursor, name);
	}

	public static int getColumnIndexOrThrow(Cursor cursor, String name) {
		return CursorUtil.getColumnIndexOrThrow(cursor, name);
	}
}
