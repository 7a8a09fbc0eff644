package com.qualeren.sdk.internal.framework.di;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs several SQL statements on one database, in the order given.
 */
public final class SqlMigrationHelper {

    public static void execute(SupportSQLiteDatabase db, String... statements) {
        for (String statement : statements) {
            db.execSQL(statement);
        }
    }
}
