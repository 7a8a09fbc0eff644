/*
 * Changes only the impressions column of one analytics row, chosen by rowId, leaving the clicks
 * column and the other columns as they are.
 */
package com.qualeren.sdk.internal.framework.database;

import room.SqliteDatabase;
import room.UpdateAdapter;
import sqlite.SqliteStatement;

public final class AnalyticsImpressionsUpdateAdapter extends UpdateAdapter<AnalyticsImpressions> {
    public AnalyticsImpressionsUpdateAdapter(SqliteDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT fails the statement on a constraint clash instead of replacing rows.
        return "UPDATE OR ABORT `analytics` SET `rowid` = ?,`impressions` = ? WHERE `rowid` = ?";
    }

    @Override
    public void bind(SqliteStatement statement, AnalyticsImpressions value) {
        // The same rowId fills index 1 (set) and index 3 (WHERE), so the row keeps its rowid.
        statement.bindLong(1, value.rowId);
        statement.bindLong(2, value.impressions);
        statement.bindLong(3, value.rowId);
    }
}
