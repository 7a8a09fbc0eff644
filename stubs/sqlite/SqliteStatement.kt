// Stands for androidx.sqlite.db.SupportSQLiteStatement (renamed in the code; second naming scheme, real member names).
package sqlite

import androidx.sqlite.db.SupportSQLiteStatement

interface SqliteStatement : SqlStatement {
	companion object {
		/** Gives the library's statement this name; every call goes to it. */
		@JvmStatic
		fun wrap(statement: SupportSQLiteStatement): SqliteStatement =
			statement as? SqliteStatement ?: Wrapper(statement)

		/** The library's statement behind [statement] (for SharedSQLiteStatement.release). */
		@JvmStatic
		fun unwrap(statement: SupportSQLiteStatement): SupportSQLiteStatement =
			(statement as? Wrapper)?.delegate ?: statement

		private class Wrapper(val delegate: SupportSQLiteStatement) : SqliteStatement,
			SupportSQLiteStatement by delegate
	}
}
