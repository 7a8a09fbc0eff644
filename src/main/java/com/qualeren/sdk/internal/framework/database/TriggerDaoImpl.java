/*
 * Reads and writes the triggers table on one database handle: counts, inserts through
 * TriggerInsertionAdapter, updates through TriggerUpdateAdapter, deletes by uid list or of every
 * row, and loads the triggers whose time window contains a given moment. Every write calls b() and
 * c(), runs its statement or adapter, calls r() only on normal return and m() in finally. The time
 * query turns stored time text back into LocalDateTime through DatabaseConverters and conditions
 * text back into a Condition array, mirroring the columns TriggerInsertionAdapter writes.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import com.qualeren.sdk.internal.framework.triggers.Condition;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TriggerDaoImpl implements TriggerDao {
    public final h1.b0_2 database;
    public final TriggerInsertionAdapter triggerInsertionAdapter;
    public final TriggerUpdateAdapter triggerUpdateAdapter;
    public final TriggerDeleteAllQuery deleteAllQuery;

    public TriggerDaoImpl(h1.b0_2 __db) {
        this.database = __db;
        this.triggerInsertionAdapter = new TriggerInsertionAdapter(__db);
        this.triggerUpdateAdapter = new TriggerUpdateAdapter(__db);
        new AtomicBoolean(false);
        this.deleteAllQuery = new TriggerDeleteAllQuery(__db);
    }

    @Override // com.qualeren.sdk.internal.framework.database.TriggerDao
    public int count() {
        // The fallback 0 applies only if the cursor gives no first row.
        h1.d0_2 _statement = h1.d0_2.g("SELECT COUNT() FROM triggers", 0);
        this.database.b();
        Cursor _cursor = j1.c_2.b(this.database, _statement, false);
        try {
            int _result = 0;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }

    @Override // com.qualeren.sdk.internal.framework.database.TriggerDao
    public void insertTriggers(List<TriggerEntity> triggers) {
        this.database.b();
        this.database.c();
        try {
            this.triggerInsertionAdapter.e(triggers);
            this.database.r();
        } finally {
            this.database.m();
        }
    }

    @Override // com.qualeren.sdk.internal.framework.database.TriggerDao
    public void deleteTriggersByUid(List<String> uids) {
        this.database.b();
        StringBuilder _stringBuilder = new StringBuilder().append("DELETE FROM triggers WHERE uid IN (");
        i7.l0_2.b(_stringBuilder, uids.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        m1.e_2 _stmt = this.database.e(_sql);
        // One value is bound per uid, from index 1 in order, so the text must carry uids.size()
        // placeholders; a null uid binds NULL and deletes nothing.
        int _argIndex = 1;
        for (String uid : uids) {
            if (uid == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, uid);
            }
            _argIndex++;
        }
        this.database.c();
        try {
            _stmt.executeUpdateDelete();
            this.database.r();
        } finally {
            this.database.m();
        }
    }

    @Override // com.qualeren.sdk.internal.framework.database.TriggerDao
    public void clear() {
        this.database.b();
        // a() supplies the statement before c(); it goes back to c() in finally, after m(), on
        // every path.
        m1.e_2 _stmt = this.deleteAllQuery.a();
        this.database.c();
        try {
            _stmt.executeUpdateDelete();
            this.database.r();
        } finally {
            this.database.m();
            this.deleteAllQuery.c(_stmt);
        }
    }

    @Override // com.qualeren.sdk.internal.framework.database.TriggerDao
    public void updateTriggers(List<TriggerEntity> triggers) {
        this.database.b();
        this.database.c();
        try {
            // TriggerUpdateAdapter's statement selects each row by the entity's rowId; r() runs
            // only if f() returns normally.
            this.triggerUpdateAdapter.f(triggers);
            this.database.r();
        } finally {
            this.database.m();
        }
    }

    @Override // com.qualeren.sdk.internal.framework.database.TriggerDao
    public List<TriggerEntity> getTriggersByAdvertId(String now) {
        // parsing the conditions may throw checked exceptions, which are rethrown undeclared
        try {
            // Keeps rows where start_time <= now <= end_time, both ends included, and now fills
            // both placeholders; the filter uses only the time window. A row with a NULL start or
            // end time never matches, since comparisons with NULL are not true.
            h1.d0_2 _statement = h1.d0_2.g("SELECT * FROM triggers WHERE ? >= start_time AND ? <= end_time", 2);
            _statement.bindString(1, now);
            _statement.bindString(2, now);
            this.database.b();
            Cursor _cursor = j1.c_2.b(this.database, _statement, false);
            try {
                // The ints obtained per column name are computed once, before the loop, and used
                // as column positions for every row, because SELECT * fixes no order.
                int _cursorIndexOfRowid = j1.b_2.b(_cursor, "rowid");
                int _cursorIndexOfUid = j1.b_2.b(_cursor, "uid");
                int _cursorIndexOfAdvertId = j1.b_2.b(_cursor, "advert_id");
                int _cursorIndexOfStartTime = j1.b_2.b(_cursor, "start_time");
                int _cursorIndexOfEndTime = j1.b_2.b(_cursor, "end_time");
                int _cursorIndexOfRateLimitMinutes = j1.b_2.b(_cursor, "rate_limit_minutes");
                int _cursorIndexOfLastDisplayed = j1.b_2.b(_cursor, "last_displayed");
                int _cursorIndexOfConditions = j1.b_2.b(_cursor, "conditions");
                List<TriggerEntity> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    int _item_rowid = _cursor.getInt(_cursorIndexOfRowid);
                    String _item_uid = _cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid);
                    String _item_advertId = _cursor.isNull(_cursorIndexOfAdvertId) ? null : _cursor.getString(_cursorIndexOfAdvertId);
                    String _startTimeRaw = _cursor.isNull(_cursorIndexOfStartTime) ? null : _cursor.getString(_cursorIndexOfStartTime);
                    com.qualeren.sdk.internal.framework.database.DatabaseConverters converters = com.qualeren.sdk.internal.framework.database.DatabaseConverters.INSTANCE;
                    // Each stored time string, or null for a NULL column, goes through
                    // DatabaseConverters.parseDateTime before it reaches the entity.
                    org.threeten.bp.LocalDateTime _item_startTime = com.qualeren.sdk.internal.framework.database.DatabaseConverters.parseDateTime(_startTimeRaw);
                    String _endTimeRaw = _cursor.isNull(_cursorIndexOfEndTime) ? null : _cursor.getString(_cursorIndexOfEndTime);
                    org.threeten.bp.LocalDateTime _item_endTime = com.qualeren.sdk.internal.framework.database.DatabaseConverters.parseDateTime(_endTimeRaw);
                    int _item_rateLimitMinutes = _cursor.getInt(_cursorIndexOfRateLimitMinutes);
                    String _lastDisplayedRaw = _cursor.isNull(_cursorIndexOfLastDisplayed) ? null : _cursor.getString(_cursorIndexOfLastDisplayed);
                    org.threeten.bp.LocalDateTime _item_lastDisplayed = com.qualeren.sdk.internal.framework.database.DatabaseConverters.parseDateTime(_lastDisplayedRaw);
                    String _conditionsRaw = _cursor.isNull(_cursorIndexOfConditions) ? null : _cursor.getString(_cursorIndexOfConditions);
                    // Parsed by the same conditionsAdapter() the insert and update adapters use
                    // for writing; a NULL column skips the adapter, and a null from either path
                    // becomes an empty array, so the entity never holds null.
                    Condition[] _item_conditions = _conditionsRaw == null ? null : (Condition[]) converters.conditionsAdapter().b(_conditionsRaw);
                    if (_item_conditions == null) {
                        _item_conditions = new Condition[0];
                    }
                    _result.add(new TriggerEntity(_item_rowid, _item_uid, _item_advertId, _item_startTime, _item_endTime, _item_rateLimitMinutes, _item_lastDisplayed, _item_conditions));
                }
                return _result;
            } finally {
                _cursor.close();
                _statement.h();
            }
        } catch (Throwable undeclared$) {
            // Any Throwable, checked or not, leaves through rethrow$ unchanged; the throw keyword
            // tells the compiler this branch ends.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable is thrown as is, without
     * wrapping; the method never returns, and its RuntimeException return type only lets callers
     * put throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
