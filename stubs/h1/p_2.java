// Stands for androidx.room.EntityInsertionAdapter (renamed in the code).
package h1;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collection;
import java.util.List;

public abstract class p_2<T> extends EntityInsertionAdapter<T> {
	public p_2(b0_2 database) {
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

	/** insert */
	public final void e(Iterable<? extends T> entities) {
		insert(entities);
	}

	/** insert */
	public final void f(T entity) {
		insert(entity);
	}

	/** insertAndReturnIdsList */
	public final List<Long> g(Collection<? extends T> entities) {
		return insertAndReturnIdsList(entities);
	}
}
