// Stands for androidx.room.EntityDeletionOrUpdateAdapter (renamed in the code).
package h1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class o<T> extends EntityDeletionOrUpdateAdapter<T> {
	public o(b0_2 database) {
		super(database);
	}

	/** createQuery */
	public abstract String b();

	/** bind */
	public abstract void d(m1.e_2 statement, T entity);

	@Override
	protected String createQuery() {
		return b();
	}

	@Override
	protected void bind(SupportSQLiteStatement statement, T entity) {
		d(m1.e_2.wrap(statement), entity);
	}

	/** handle */
	public final int e(T entity) {
		return handle(entity);
	}

	/** handleMultiple */
	public final int f(Iterable<? extends T> entities) {
		return handleMultiple(entities);
	}
}
