// Stands for androidx.room.EntityInsertionAdapter (renamed in the code), over the renamed SharedStatement.
package persistence;

import sqlite.SqlStatement;

public abstract class EntityInsertAdapter extends SharedStatement {
	public EntityInsertAdapter(SqliteDatabase database) {
		super(database);
	}

	public abstract void bind(SqlStatement statement, Object entity);

	public final void insert(Object entity) {
		SqlStatement statement = acquire();
		try {
			bind(statement, entity);
			statement.executeInsert();
		} finally {
			release(statement);
		}
	}
}
