// Stands for androidx.room.DatabaseConfiguration (renamed in the code).
package h1;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

/**
 * Only the factory, context and name are exposed, read once from the wrapped configuration.
 */
public final class m_2 {
	public final DatabaseConfiguration delegate;

	/** sqliteOpenHelperFactory */
	public final m1.b_2.c_2 a;

	/** context */
	public final Context b;

	/** name */
	public final String c;

	public m_2(DatabaseConfiguration delegate) {
		this.delegate = delegate;
		a = new m1.b_2.c_2(delegate.sqliteOpenHelperFactory);
		b = delegate.context;
		c = delegate.name;
	}
}
