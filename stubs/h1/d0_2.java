// Stands for androidx.room.RoomSQLiteQuery (renamed in the code): room.SqliteQuery under the first scheme's
// member names.
package h1;

import androidx.room.RoomSQLiteQuery;

public final class d0_2 extends room.SqliteQuery {
	private d0_2(RoomSQLiteQuery delegate) {
		super(delegate);
	}

	/** acquire */
	public static d0_2 g(String query, int argumentCount) {
		return new d0_2(RoomSQLiteQuery.acquire(query, argumentCount));
	}

	/** release */
	public void h() {
		release();
	}
}
