// Stands for androidx.room.SharedSQLiteStatement (renamed in the code): a thin wrapper, since its statements
// are handed out under the renamed sqlite.SqlStatement.
package persistence;

import androidx.room.SharedSQLiteStatement;

import sqlite.SqlStatement;
import sqlite.SqliteStatement;

public abstract class SharedStatement {
	private final SharedSQLiteStatement delegate;

	public SharedStatement(SqliteDatabase database) {
		this.delegate = new SharedSQLiteStatement(database) {
			@Override
			protected String createQuery() {
				return SharedStatement.this.createQuery();
			}
		};
	}

	public abstract String createQuery();

	public SqlStatement acquire() {
		return SqliteStatement.wrap(delegate.acquire());
	}

	public void release(SqlStatement statement) {
		delegate.release(SqliteStatement.unwrap(statement));
	}
}
