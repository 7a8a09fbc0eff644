// Stands for androidx.room.RoomDatabase (renamed in the code).
package h1;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base of the generated *_Impl classes, which override the renamed members f..j (and d). Each real
 * RoomDatabase hook below hands on to them, so Room.databaseBuilder builds and runs an _Impl.
 */
public abstract class b0_2 extends room.SqliteDatabase {
	/** The open database, set by the _Impl's onOpen (RoomDatabase.mDatabase). */
	public volatile m1.a_2 a;

	/** The open helper made by g(m_2). */
	public m1.b_2 d;

	/** The builder's callbacks (RoomDatabase.mCallbacks). */
	public List<b_2> g;

	/** createInvalidationTracker */
	public abstract t_2 f();

	/** createOpenHelper */
	public abstract m1.b_2 g(m_2 config);

	/** getAutoMigrations */
	public abstract List<i1.b_2> h();

	/** getRequiredAutoMigrationSpecs */
	public abstract Set<Class<? extends i1.a_2>> i();

	/** getRequiredTypeConverters */
	public abstract Map<Class<?>, List<Class<?>>> j();

	/** clearAllTables (not every _Impl keeps it) */
	public void d() {
		throw new UnsupportedOperationException("clearAllTables");
	}

	@Override
	public void init(DatabaseConfiguration configuration) {
		super.init(configuration);
		List<b_2> callbacks = new ArrayList<>();
		if (configuration.callbacks != null) {
			for (RoomDatabase.Callback callback : configuration.callbacks) {
				callbacks.add(new b_2(callback));
			}
		}
		g = callbacks;
	}

	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
		d = g(new m_2(config));
		return d.delegate;
	}

	@Override
	protected InvalidationTracker createInvalidationTracker() {
		return f();
	}

	@Override
	public void clearAllTables() {
		d();
	}

	@Override
	public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
		return new ArrayList<Migration>(h());
	}

	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
		return (Set) i();
	}

	@Override
	protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		return j();
	}

	/** assertNotMainThread */
	public void a() {
		assertNotMainThread();
	}

	/** assertNotSuspendingTransaction */
	public void b() {
		assertNotSuspendingTransaction();
	}

	/** beginTransaction */
	public void c() {
		beginTransaction();
	}

	/** compileStatement */
	public m1.e_2 e(String sql) {
		return m1.e_2.wrap(compileStatement(sql));
	}

	/** endTransaction */
	public void m() {
		endTransaction();
	}

	/** internalInitInvalidationTracker; also sets mDatabase, which the _Impl wrote to field a. */
	public void n(m1.a_2 db) {
		mDatabase = db;
		internalInitInvalidationTracker(db);
	}

	/** query(sql, args) */
	public android.database.Cursor p(String sql, Object[] args) {
		return query(sql, args);
	}

	/** setTransactionSuccessful */
	public void r() {
		setTransactionSuccessful();
	}

	// Stands for androidx.room.RoomDatabase.Callback (renamed in the code).
	public static final class b_2 {
		public final RoomDatabase.Callback delegate;

		public b_2(RoomDatabase.Callback delegate) {
			this.delegate = delegate;
		}

		/** onCreate */
		public void a(m1.a_2 db) {
			delegate.onCreate(db);
		}

		/** onOpen */
		public void b(m1.a_2 db) {
			delegate.onOpen(db);
		}
	}
}
