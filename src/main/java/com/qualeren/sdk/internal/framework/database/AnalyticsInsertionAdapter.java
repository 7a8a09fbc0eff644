/*
 * Writes a whole Analytics row to the analytics table with INSERT OR REPLACE, binding its five
 * fields in column order.
 */
package com.qualeren.sdk.internal.framework.database;

import room.InsertionAdapter;
import room.SqliteDatabase;
import sqlite.SqliteStatement;

public final class AnalyticsInsertionAdapter extends InsertionAdapter<Analytics> {
    public AnalyticsInsertionAdapter(SqliteDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // A rowId of 0 becomes NULL through nullif, so SQLite assigns a fresh rowid; any other
        // rowId targets, or replaces, that row.
        return "INSERT OR REPLACE INTO `analytics` (`rowid`,`uid`,`type`,`clicks`,`impressions`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void bind(SqliteStatement statement, Analytics value) {
        statement.bindLong(1, value.rowId);
        String uid = value.uid;
        if (uid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, uid);
        }
        String type = value.type;
        if (type == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, type);
        }
        // Counters are bound as longs and cannot be null, unlike uid and type.
        statement.bindLong(4, value.clicks);
        statement.bindLong(5, value.impressions);
    }
}
