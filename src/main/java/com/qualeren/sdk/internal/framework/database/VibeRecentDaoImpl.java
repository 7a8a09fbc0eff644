/*
 * Records recently used vibes and reads them back by type, through suspending calls that take a
 * Kotlin Continuation. insert runs its transaction inside a Callable passed to
 * SuspendingQueries.executeWrite. The two reads bind their query first, then pass
 * SuspendingQueries.execute a Callable that runs the query and releases the statement in its own
 * finally block.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;
import android.os.CancellationSignal;
import room.SqliteDatabase;
import room.SqliteQuery;
import room.SuspendingQueries;
import kotlin.Unit;
import roomutil.CursorUtil;
import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.concurrent.Callable;

public final class VibeRecentDaoImpl implements VibeRecentDao {
    public final SqliteDatabase __db;
    
    public final VibeRecentInsertionAdapter __insertionAdapterOfVibeRecent;
    
    public VibeRecentDaoImpl(SqliteDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVibeRecent = new VibeRecentInsertionAdapter(__db);
    }
    
    /**
     * The transaction is opened inside the Callable, so it begins only when SuspendingQueries runs
     * the write, not when insert is called.
     */
    @Override
    public Object insert(final VibeRecent recent, final Continuation<? super Unit> continuation) {
        return SuspendingQueries.executeWrite(__db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfVibeRecent.insert(recent);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
    
    /**
     * Joins vibes_recent to vibes on uid, keeps rows of the given type, and returns up to 50
     * Vibes, newest timestamp first.
     */
    @Override
    public Object getRecentByType(final String type, final Continuation<? super List<Vibe>> continuation) {
        final String _sql = "\n            SELECT * FROM vibes_recent\n            INNER JOIN vibes ON vibes.uid = vibes_recent.uid\n            WHERE vibes.type = ?\n            ORDER BY vibes_recent.timestamp DESC\n            LIMIT ?\n        ";
        final SqliteQuery _statement = SqliteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null type turns into vibes.type = NULL, which matches nothing, so the list comes back
        // empty.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        _argIndex = 2;
        // LIMIT is a bound parameter, fixed at 50 here, so no more than 50 recent entries are
        // returned.
        _statement.bindLong(_argIndex, 50);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // Mapping and releasing the statement are handed to VibeRecentQueryCallable; this method
        // does not release _statement itself.
        return SuspendingQueries.execute(__db, _cancellationSignal, new VibeRecentQueryCallable(this, _statement), continuation);
    }
    
    /**
     * Counts the recent entries whose joined vibe has the given type, with the same join as
     * getRecentByType but no limit.
     */
    @Override
    public Object countByType(final String type, final Continuation<? super Integer> continuation) {
        final String _sql = "\n            SELECT COUNT(*) FROM vibes_recent\n            INNER JOIN vibes ON vibes.uid = vibes_recent.uid\n            WHERE vibes.type = ?\n        ";
        final SqliteQuery _statement = SqliteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return SuspendingQueries.execute(__db, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Integer _result;
                final Cursor _cursor = CursorUtil.query(__db, _statement, false);
                try {
                    // COUNT(*) returns one row even when nothing matches (value 0), so a null
                    // result comes only from a cursor with no first row or a NULL value.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The statement is released here, inside the Callable, because it must stay
                    // bound until the suspended query has run.
                    _statement.release();
                }
            }
        }, continuation);
    }
}
