// Stands for androidx.room.RoomSQLiteQuery (renamed in the code).
package h1;

import androidx.room.RoomSQLiteQuery;

public final class d0_2 {
	public final RoomSQLiteQuery delegate;

	private d0_2(RoomSQLiteQuery delegate) {
		this.delegate = delegate;
	}

	/** acquire */
	public static d0_2 g(String query, int argumentCount) {
		return new d0_2(RoomSQLiteQuery.acquire(query, argumentCount));
	}

	/** release */
	public void h() {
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
