// Stands for androidx.room.SharedSQLiteStatement (renamed in the code).
package h1;

import androidx.room.SharedSQLiteStatement;

public abstract class h0_2 extends SharedSQLiteStatement {
	public h0_2(b0_2 database) {
		super(database);
	}

	/** createQuery */
	public abstract String b();

	@Override
	protected String createQuery() {
		return b();
	}

	/** acquire */
	public m1.e_2 a() {
		return m1.e_2.wrap(acquire());
	}

	/** release */
	public void c(m1.e_2 statement) {
		release(m1.e_2.unwrap(statement));
	}
}
