/*
 * Writes one VibeRecent, a uid and a timestamp, into vibes_recent with INSERT OR REPLACE.
 */
package com.qualeren.sdk.internal.framework.database;

import room.InsertionAdapter;
import room.SqliteDatabase;
import sqlite.SqliteStatement;

public final class VibeRecentInsertionAdapter extends InsertionAdapter<VibeRecent> {
    public VibeRecentInsertionAdapter(SqliteDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR REPLACE lets a new insert overwrite a row that clashes on any unique key the table
        // declares, instead of failing.
        return "INSERT OR REPLACE INTO `vibes_recent` (`uid`,`timestamp`) VALUES (?,?)";
    }

    @Override
    public void bind(SqliteStatement statement, VibeRecent value) {
        String uid = value.uid;
        if (uid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uid);
        }
        // The timestamp is a primitive bound as a long; the recent-vibes query sorts on it in
        // descending order.
        statement.bindLong(2, value.timestamp);
    }
}
