// Stands for androidx.sqlite.db.SupportSQLiteOpenHelper (renamed in the code).
package m1;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class b_2 {
	/** The library's open helper; h1.b0_2 hands this one to Room. */
	public final SupportSQLiteOpenHelper delegate;

	public b_2(SupportSQLiteOpenHelper delegate) {
		this.delegate = delegate;
	}

	public a_2 getWritableDatabase() {
		return a_2.wrap(delegate.getWritableDatabase());
	}

	// Stands for androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration (renamed in the code).
	public static final class b_3 {
		public final SupportSQLiteOpenHelper.Configuration delegate;

		public b_3(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory) {
			delegate = new SupportSQLiteOpenHelper.Configuration(context, name, callback, useNoBackupDirectory, false);
		}
	}

	// Stands for androidx.sqlite.db.SupportSQLiteOpenHelper.Factory (the type of h1.m_2.a; not named in the code).
	public static final class c_2 {
		public final SupportSQLiteOpenHelper.Factory delegate;

		public c_2(SupportSQLiteOpenHelper.Factory delegate) {
			this.delegate = delegate;
		}

		public b_2 create(b_3 configuration) {
			return new b_2(delegate.create(configuration.delegate));
		}
	}
}
