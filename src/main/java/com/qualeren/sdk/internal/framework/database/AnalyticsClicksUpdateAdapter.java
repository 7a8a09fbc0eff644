/*
 * Changes only the clicks column of one analytics row, chosen by rowId, leaving the uid, type and
 * impressions columns untouched.
 */
package com.qualeren.sdk.internal.framework.database;

import room.SqliteDatabase;
import room.UpdateAdapter;
import sqlite.SqliteStatement;

public final class AnalyticsClicksUpdateAdapter extends UpdateAdapter<AnalyticsClicks> {
    public AnalyticsClicksUpdateAdapter(SqliteDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint clash fail this statement instead of replacing another row.
        return "UPDATE OR ABORT `analytics` SET `rowid` = ?,`clicks` = ? WHERE `rowid` = ?";
    }

    @Override
    public void bind(SqliteStatement statement, AnalyticsClicks value) {
        // The rowid is bound at index 1 as the value to set and again at index 3 for WHERE, so it
        // does not change.
        statement.bindLong(1, value.rowId);
        statement.bindLong(2, value.clicks);
        statement.bindLong(3, value.rowId);
    }
}
