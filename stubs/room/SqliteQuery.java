// Stands for androidx.room.RoomSQLiteQuery (renamed in the code; second naming scheme, real member names). The real
// class is final, so this wraps it.
package room;

import androidx.room.RoomSQLiteQuery;

public class SqliteQuery {
	public final RoomSQLiteQuery delegate;

	protected SqliteQuery(RoomSQLiteQuery delegate) {
		this.delegate = delegate;
	}

	public static SqliteQuery acquire(String query, int argumentCount) {
		return new SqliteQuery(RoomSQLiteQuery.acquire(query, argumentCount));
	}

	public void release() {
		delegate.release();
	}

	public void bindNull(int index) {
		delegate.bindNull(index);
	}

	public void bindLong(int index, long value) {
		delegate.bindLong(index, value);
	}

	public void bindDouble(int index, double value) {
		delegate.bindDouble(index, value);
	}

	public void bindString(int index, String value) {
		delegate.bindString(index, value);
	}
}
