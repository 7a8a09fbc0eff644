// Stands for androidx.room.EntityDeletionOrUpdateAdapter (renamed in the code; second naming scheme, real member names).
package room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class UpdateAdapter<T> extends EntityDeletionOrUpdateAdapter<T> {
	public UpdateAdapter(SqliteDatabase database) {
		super(database);
	}

	@Override
	public abstract String createQuery();

	public abstract void bind(sqlite.SqliteStatement statement, T entity);

	@Override
	protected final void bind(SupportSQLiteStatement statement, T entity) {
		bind(sqlite.SqliteStatement.wrap(statement), entity);
	}
}
