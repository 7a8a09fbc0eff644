// Stands for androidx.room.util.DBUtil (renamed in the code).
package dbutil;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import persistence.QueryStatement;

public final class QueryHelper {
	private QueryHelper() {
	}

	public static Cursor query(RoomDatabase database, QueryStatement query, boolean maybeCopy) {
		return DBUtil.query(database, query.query, maybeCopy, null);
	}
}
