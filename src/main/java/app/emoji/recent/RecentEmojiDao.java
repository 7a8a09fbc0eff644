/*
 * Stores and reads recently used emoji in the SQLite table recent_emojis. Writes go through two
 * statement helpers built once in the constructor: the insertion adapter writes a row and replaces
 * any row it conflicts with, and the shared delete statement removes the rows with the oldest
 * last_used_time. Reads acquire a query, run it through QueryHelper, map the cursor, then close
 * the cursor and release the query in a finally block. Each of the four methods asserts that it is
 * not running on the main thread.
 */
package app.emoji.recent;

import android.database.Cursor;

import dbutil.CursorHelper;
import dbutil.QueryHelper;

import persistence.QueryStatement;
import persistence.SqliteDatabase;

import java.util.ArrayList;
import java.util.List;

import dao.VibesDao;

import sqlite.SqlStatement;

public final class RecentEmojiDao implements VibesDao {
    public final SqliteDatabase database;
    public final RecentEmojiInsertion insertAdapter;
    public final RecentEmojiDeletion deleteAdapter;

    public RecentEmojiDao(SqliteDatabase database) {
        super();
        this.database = database;
        this.insertAdapter = new RecentEmojiInsertion(database);
        this.deleteAdapter = new RecentEmojiDeletion(database);
    }

    @Override // dao.VibesDao
    public void insert(RecentEmoji recentEmoji) {
        this.database.assertNotMainThread();
        // setTransactionSuccessful is reached only when the insert returns without throwing, and
        // endTransaction runs in every case, so a failed insert is never marked successful.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(recentEmoji);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // dao.VibesDao
    public void deleteOldest() {
        this.database.assertNotMainThread();
        // The shared statement is acquired before the transaction starts and is released only
        // after it ends, so the adapter gets it back even when the delete throws.
        SqlStatement statement = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            // Every row tied at the minimum time is deleted, so more than one row can go. On an
            // empty table MIN gives NULL, which matches no row.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(statement);
        }
    }

    @Override // dao.VibesDao
    public List<RecentEmoji> get() {
        QueryStatement query = QueryStatement.acquire("SELECT * FROM recent_emojis ORDER BY last_used_time DESC", 0);
        this.database.assertNotMainThread();
        Cursor cursor = QueryHelper.query(this.database, query, false);
        try {
            int idColumn = CursorHelper.columnIndex(cursor, "id");
            int labelColumn = CursorHelper.columnIndex(cursor, "label");
            int timeColumn = CursorHelper.columnIndex(cursor, "last_used_time");
            // The list is presized to the cursor's row count, so it never has to grow while rows
            // are added.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // id and label may be NULL and are mapped to null. last_used_time is read straight
                // as a long.
                arrayList.add(new RecentEmoji(cursor.isNull(idColumn) ? null : cursor.getString(idColumn), cursor.isNull(labelColumn) ? null : cursor.getString(labelColumn), cursor.getLong(timeColumn)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // dao.VibesDao
    public int getCount() {
        QueryStatement query = QueryStatement.acquire("SELECT COUNT(*) FROM recent_emojis", 0);
        this.database.assertNotMainThread();
        Cursor cursor = QueryHelper.query(this.database, query, false);
        try {
            // COUNT(*) always yields exactly one row, so the 0 fallback applies only if the cursor
            // cannot move to its first row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
