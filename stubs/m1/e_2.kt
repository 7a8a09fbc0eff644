// Stands for androidx.sqlite.db.SupportSQLiteStatement (renamed in the code).
package m1

import androidx.sqlite.db.SupportSQLiteStatement

interface e_2 : SupportSQLiteStatement {
	companion object {
		/** Gives the library's statement this name; every call goes to it. */
		@JvmStatic
		fun wrap(statement: SupportSQLiteStatement): e_2 = statement as? e_2 ?: Wrapper(statement)

		/** The library's statement behind [statement] (for SharedSQLiteStatement.release). */
		@JvmStatic
		fun unwrap(statement: SupportSQLiteStatement): SupportSQLiteStatement =
			(statement as? Wrapper)?.delegate ?: statement

		private class Wrapper(val delegate: SupportSQLiteStatement) : e_2,
			SupportSQLiteStatement by delegate
	}
}
