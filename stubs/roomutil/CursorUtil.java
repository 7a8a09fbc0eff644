// Stands for androidx.room.util.DBUtil (renamed in the code; second naming scheme).
package roomutil;

import android.database.Cursor;

import androidx.room.util.DBUtil;

public final class CursorUtil {
	private CursorUtil() {
	}

	public static Cursor query(room.SqliteDatabase db, room.SqliteQuery query, boolean maybeCopy) {
		return DBUtil.query(db, query.delegate, maybeCopy, null);
	}
}
