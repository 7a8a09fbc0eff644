// Stands for androidx.room.RoomOpenHelper (renamed in the code).
package h1;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class c0_2 extends RoomOpenHelper {
	public c0_2(m_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
		super(configuration.delegate, delegate, identityHash, legacyHash);
	}

	// Stands for androidx.room.RoomOpenHelper.Delegate (renamed in the code).
	public abstract static class a_2 extends RoomOpenHelper.Delegate {
		public a_2(int version) {
			super(version);
		}

		/** createAllTables */
		public abstract void a(m1.a_2 db);

		/** dropAllTables */
		public abstract void b(m1.a_2 db);

		/** onCreate */
		public abstract void c(m1.a_2 db);

		/** onOpen */
		public abstract void d(m1.a_2 db);

		/** onPostMigrate (its unused parameter dropped) */
		public abstract void e();

		/** onPreMigrate */
		public abstract void f(m1.a_2 db);

		/** onValidateSchema */
		public abstract c0_2.b_2 g(m1.a_2 db);

		@Override
		public void createAllTables(SupportSQLiteDatabase db) {
			a(m1.a_2.wrap(db));
		}

		@Override
		public void dropAllTables(SupportSQLiteDatabase db) {
			b(m1.a_2.wrap(db));
		}

		@Override
		public void onCreate(SupportSQLiteDatabase db) {
			c(m1.a_2.wrap(db));
		}

		@Override
		public void onOpen(SupportSQLiteDatabase db) {
			d(m1.a_2.wrap(db));
		}

		@Override
		public void onPostMigrate(SupportSQLiteDatabase db) {
			e();
		}

		@Override
		public void onPreMigrate(SupportSQLiteDatabase db) {
			f(m1.a_2.wrap(db));
		}

		@Override
		public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
			return g(m1.a_2.wrap(db));
		}
	}

	// Stands for androidx.room.RoomOpenHelper.ValidationResult (renamed in the code).
	public static class b_2 extends RoomOpenHelper.ValidationResult {
		public b_2(boolean isValid, String expectedFoundMsg) {
			super(isValid, expectedFoundMsg);
		}
	}
}
