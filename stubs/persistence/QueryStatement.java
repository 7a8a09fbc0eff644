// Stands for androidx.room.RoomSQLiteQuery (renamed in the code): a thin wrapper, the library class is final.
package persistence;

import androidx.room.RoomSQLiteQuery;

public final class QueryStatement {
	public final RoomSQLiteQuery query;

	private QueryStatement(RoomSQLiteQuery query) {
		this.query = query;
	}

	public static QueryStatement acquire(String sql, int argumentCount) {
		return new QueryStatement(RoomSQLiteQuery.acquire(sql, argumentCount));
	}

	public void release() {
		query.release();
	}
}
