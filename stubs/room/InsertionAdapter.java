// Stands for androidx.room.EntityInsertionAdapter (renamed in the code; second naming scheme, real member names).
package room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class InsertionAdapter<T> extends EntityInsertionAdapter<T> {
	public InsertionAdapter(SqliteDatabase database) {
		super(database);
	}

	@Override
	public abstract String createQuery();

	public abstract void bind(sqlite.SqliteStatement statement, T entity);

	@Override
	protected final void bind(SupportSQLiteStatement statement, T entity) {
		bind(sqlite.SqliteStatement.wrap(statement), entity);
	}

	/** insert(Iterable) */
	public final void insertAll(Iterable<? extends T> entities) {
		insert(entities);
	}
}
