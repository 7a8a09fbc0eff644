// Stands for androidx.room.RoomDatabase (renamed in the code; second naming scheme, real member names).
package room;

import androidx.room.RoomDatabase;

/**
 * Callers use RoomDatabase's own members; only compileStatement is redeclared, because they take
 * its result as a sqlite.SqliteStatement. SqliteDatabase.Builder is RoomDatabase.Builder.
 */
public abstract class SqliteDatabase extends persistence.SqliteDatabase {
	@Override
	public sqlite.SqliteStatement compileStatement(String sql) {
		return sqlite.SqliteStatement.wrap(super.compileStatement(sql));
	}
}
