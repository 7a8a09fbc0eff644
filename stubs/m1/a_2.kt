// Stands for androidx.sqlite.db.SupportSQLiteDatabase (renamed in the code).
package m1

import androidx.sqlite.db.SupportSQLiteDatabase

interface a_2 : SupportSQLiteDatabase {
	companion object {
		/** Gives the library's database this name; every call goes to it. */
		@JvmStatic
		fun wrap(database: SupportSQLiteDatabase): a_2 = database as? a_2 ?: Wrapper(database)

		private class Wrapper(val delegate: SupportSQLiteDatabase) : a_2,
			SupportSQLiteDatabase by delegate
	}
}
