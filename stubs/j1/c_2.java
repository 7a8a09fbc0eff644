// Stands for androidx.room.util.DBUtil (renamed in the code).
package j1;

import android.database.Cursor;

import androidx.room.util.DBUtil;

public final class c_2 {
	private c_2() {
	}

	/** dropFtsSyncTriggers */
	public static void a(m1.a_2 db) {
		DBUtil.dropFtsSyncTriggers(db);
	}

	/** query */
	public static Cursor b(h1.b0_2 db, h1.d0_2 query, boolean maybeCopy) {
		return DBUtil.query(db, query.delegate, maybeCopy, null);
	}
}
