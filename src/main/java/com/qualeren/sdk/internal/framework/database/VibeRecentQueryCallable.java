/*
 * Turns the result of VibeRecentDaoImpl's join query into Vibe objects. The DAO builds and binds
 * the query; when SuspendingQueries calls this Callable, it queries dao.__db, reads each row's
 * columns by name, and closes the cursor and releases the query in its finally block.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;
import room.SqliteQuery;
import roomutil.CursorHelper;
import roomutil.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the recent-vibes join and maps each row to a Vibe. It releases the statement it was given
 * when done, so an instance can be called only once.
 */
public final class VibeRecentQueryCallable implements Callable<List<Vibe>> {
    /**
     * Held only for its __db, the database the query runs against.
     */
    public final VibeRecentDaoImpl dao;
    /**
     * Already bound by getRecentByType; released at the end of call().
     */
    public final SqliteQuery statement;

    public VibeRecentQueryCallable(VibeRecentDaoImpl dao, SqliteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * The list is sized to the cursor's row count and keeps the query's order, so entries stay
     * newest first.
     */
    @Override
    public List<Vibe> call() throws Exception {
        Cursor _cursor = CursorUtil.query(dao.__db, statement, false);
        try {
            int _cursorIndexOfUid = CursorHelper.getColumnIndex(_cursor, "uid");
            int _cursorIndexOfRowId = CursorHelper.getColumnIndex(_cursor, "rowid");
            int _cursorIndexOfUid_1 = CursorHelper.getColumnIndex(_cursor, "uid");
            int _cursorIndexOfType = CursorHelper.getColumnIndex(_cursor, "type");
            int _cursorIndexOfCreatedAt = CursorHelper.getColumnIndex(_cursor, "created_at");
            int _cursorIndexOfName = CursorHelper.getColumnIndex(_cursor, "name");
            int _cursorIndexOfThumbnail = CursorHelper.getColumnIndex(_cursor, "thumbnail");
            int _cursorIndexOfMochaRank = CursorHelper.getColumnIndex(_cursor, "mocha_rank");
            int _cursorIndexOfFeatured = CursorHelper.getColumnIndex(_cursor, "featured");
            int _cursorIndexOfCreatives = CursorHelper.getColumnIndex(_cursor, "creatives");
            int _cursorIndexOfKeywords = CursorHelper.getColumnIndex(_cursor, "keywords");
            List<Vibe> _result = new ArrayList<Vibe>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Vibe _item;
                String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                int _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                // The joined row repeats the uid column; the second value is read but not kept
                if (!_cursor.isNull(_cursorIndexOfUid_1)) {
                    _cursor.getString(_cursorIndexOfUid_1);
                }
                String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                // created_at is read as a long and not checked for NULL, so the Vibe gets a plain
                // number.
                long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                String _tmpThumbnail;
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                    _tmpThumbnail = null;
                } else {
                    _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                }
                int _tmpMochaRank = _cursor.getInt(_cursorIndexOfMochaRank);
                Boolean _tmpFeatured;
                Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfFeatured)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfFeatured);
                }
                // SQLite has no boolean type, so featured is stored as an integer: NULL stays
                // null, 0 becomes false, and any other value such as 1 or 2 becomes true.
                _tmpFeatured = _tmp == null ? null : _tmp != 0;
                String _tmpCreatives;
                if (_cursor.isNull(_cursorIndexOfCreatives)) {
                    _tmpCreatives = null;
                } else {
                    _tmpCreatives = _cursor.getString(_cursorIndexOfCreatives);
                }
                String _tmpKeywords;
                if (_cursor.isNull(_cursorIndexOfKeywords)) {
                    _tmpKeywords = null;
                } else {
                    _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
                }
                // vibes_recent.timestamp is used only for ordering in the query and is not carried
                // into Vibe.
                _item = new Vibe(_tmpRowId,_tmpUid,_tmpType,_tmpCreatedAt,_tmpName,_tmpThumbnail,_tmpMochaRank,_tmpFeatured,_tmpCreatives,_tmpKeywords);
                // Argument order has to match the Vibe constructor, starting with rowId and uid.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }
}
