/*
 * Holds the single SQL text "DELETE FROM adverts", which AdvertDaoImpl.clear() borrows, runs and
 * hands back.
 */
package com.qualeren.sdk.internal.framework.database;

import room.SharedSqlStatement;
import room.SqliteDatabase;

public final class AdvertDeleteAllStatement extends SharedSqlStatement {
    public AdvertDeleteAllStatement(final SqliteDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM adverts";
    }
}
