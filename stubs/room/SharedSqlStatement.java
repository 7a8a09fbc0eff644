// Stands for androidx.room.SharedSQLiteStatement (renamed in the code; second naming scheme, real member names).
package room;

import androidx.room.SharedSQLiteStatement;

public abstract class SharedSqlStatement extends SharedSQLiteStatement {
	public SharedSqlStatement(SqliteDatabase database) {
		super(database);
	}

	@Override
	public abstract String createQuery();

	@Override
	public sqlite.SqliteStatement acquire() {
		return sqlite.SqliteStatement.wrap(super.acquire());
	}

	public void release(sqlite.SqliteStatement statement) {
		super.release(sqlite.SqliteStatement.unwrap(statement));
	}
}
