// Stands for androidx.sqlite.db.SupportSQLiteStatement (renamed in the code; another name beside sqlite.SqliteStatement).
package sqlite

import androidx.sqlite.db.SupportSQLiteStatement

interface SqlStatement : SupportSQLiteStatement
