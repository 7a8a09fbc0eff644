package com.qualeren.sdk.internal.framework.database.sql

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Runs generated statements on a database in one transaction, so they apply all or none.
 */
internal class SqlQueryHelper {

    fun execute(database: SupportSQLiteDatabase, statements: List<String>) {
        database.beginTransaction()
        try {
            for (statement in statements) {
                database.execSQL(statement)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
