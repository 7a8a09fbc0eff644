/*
 * Reads and writes analytics rows, each holding a uid, a type and click and impression counters.
 * insert stores a whole Analytics row. updateClicks and updateImpressions each go through a narrow
 * adapter that touches only one counter, so one update does not overwrite the other counter. Each
 * write runs in its own transaction on __db, and getAnalytics maps every row with a given uid to
 * an Analytics.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;
import room.SqliteDatabase;
import room.SqliteQuery;
import roomutil.CursorHelper;
import roomutil.CursorUtil;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsDaoImpl implements AnalyticDao {
    public final SqliteDatabase __db;
    
    /**
     * INSERT OR REPLACE adapter, so inserting with a rowId that already exists overwrites that
     * row.
     */
    public final AnalyticsInsertionAdapter __insertionAdapterOfAnalytics;
    
    /**
     * Two separate update adapters are held so that clicks and impressions can be changed on their
     * own.
     */
    public final AnalyticsClicksUpdateAdapter __updateAdapterOfAnalyticsClicks;
    
    public final AnalyticsImpressionsUpdateAdapter __updateAdapterOfAnalyticsImpressions;
    
    public AnalyticsDaoImpl(SqliteDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAnalytics = new AnalyticsInsertionAdapter(__db);
        this.__updateAdapterOfAnalyticsClicks = new AnalyticsClicksUpdateAdapter(__db);
        this.__updateAdapterOfAnalyticsImpressions = new AnalyticsImpressionsUpdateAdapter(__db);
    }
    
    /**
     * Success is marked only if the adapter returns without throwing; endTransaction runs in the
     * finally block either way.
     */
    @Override
    public void insert(final Analytics analytics) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAnalytics.insert(analytics);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    @Override
    public void updateClicks(final AnalyticsClicks analyticsClicks) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfAnalyticsClicks.handle(analyticsClicks);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    @Override
    public void updateImpressions(final AnalyticsImpressions analyticsImpressions) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfAnalyticsImpressions.handle(analyticsImpressions);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    /**
     * Returns every analytics row for the uid, possibly several with different types; an empty
     * list if none match.
     */
    @Override
    public List<Analytics> getAnalytics(final String uid) {
        final String _sql = "SELECT * from analytics WHERE uid=?";
        final SqliteQuery _statement = SqliteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // With a null uid the SQL becomes uid=NULL, which matches no row, so the result is an
        // empty list.
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfRowId = CursorHelper.getColumnIndex(_cursor, "rowid");
            final int _cursorIndexOfUid = CursorHelper.getColumnIndex(_cursor, "uid");
            final int _cursorIndexOfType = CursorHelper.getColumnIndex(_cursor, "type");
            final int _cursorIndexOfClicks = CursorHelper.getColumnIndex(_cursor, "clicks");
            final int _cursorIndexOfImpressions = CursorHelper.getColumnIndex(_cursor, "impressions");
            final List<Analytics> _result = new ArrayList<Analytics>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Analytics _item;
                final int _tmpRowId;
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final int _tmpClicks;
                // clicks and impressions are read as plain ints, so the Analytics object always
                // carries numbers, with no null case.
                _tmpClicks = _cursor.getInt(_cursorIndexOfClicks);
                final int _tmpImpressions;
                _tmpImpressions = _cursor.getInt(_cursorIndexOfImpressions);
                // Argument order has to match the Analytics constructor: rowId, uid, type, clicks,
                // impressions.
                _item = new Analytics(_tmpRowId,_tmpUid,_tmpType,_tmpClicks,_tmpImpressions);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
