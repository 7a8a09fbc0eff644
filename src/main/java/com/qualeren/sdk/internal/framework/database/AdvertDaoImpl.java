/*
 * Stores, counts, updates, deletes and looks up adverts in the adverts table, with the SQL run
 * directly against __db. Each write method asserts, opens a transaction, does its work and marks
 * it successful before endTransaction runs in a finally block. Insert and update use their
 * adapters and clear uses a shared delete statement, all three built once in the constructor on
 * the same database. getAdverts builds its SQL at run time so that it has one placeholder per uid,
 * then maps each row to an Advert2, turning the stored validity strings back into LocalDateTime
 * through DatabaseConverters.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;
import room.SqliteDatabase;
import room.SqliteQuery;
import sqltext.SqlPlaceholders;
import roomutil.CursorHelper;
import roomutil.CursorUtil;
import sqlite.SqliteStatement;
import org.threeten.bp.LocalDateTime;

import java.util.ArrayList;
import java.util.List;

public final class AdvertDaoImpl implements AdvertDao {
    /**
     * Database that all four helpers below were created with; every query and transaction in this
     * class goes through it.
     */
    public final SqliteDatabase __db;
    
    /**
     * Writes whole Advert2 rows with INSERT OR REPLACE, so a row with a clashing key is
     * overwritten instead of failing.
     */
    public final AdvertInsertionAdapter __insertionAdapterOfAdvert2;
    
    /**
     * Rewrites every column of the row whose rowid matches each Advert2's rowId.
     */
    public final AdvertUpdateAdapter __updateAdapterOfAdvert2;
    
    /**
     * Reusable DELETE FROM adverts statement; it is borrowed and handed back on each call to
     * clear().
     */
    public final AdvertDeleteAllStatement __statement;
    
    public AdvertDaoImpl(SqliteDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAdvert2 = new AdvertInsertionAdapter(__db);
        this.__updateAdapterOfAdvert2 = new AdvertUpdateAdapter(__db);
        this.__statement = new AdvertDeleteAllStatement(__db);
    }
    
    /**
     * If the cursor has no first row, the count falls back to 0, and the cursor is closed and the
     * query released even when reading throws.
     */
    @Override
    public int count() {
        final SqliteQuery _statement = SqliteQuery.acquire("SELECT COUNT() FROM adverts", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorUtil.query(__db, _statement, false);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    /**
     * All adverts in the list go in one transaction, so if insertAll throws partway,
     * setTransactionSuccessful is skipped and the batch is not marked successful.
     */
    @Override
    public void insert(final List<Advert2> adverts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAdvert2.insertAll(adverts);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    /**
     * The statement is compiled and bound before the transaction starts; only executeUpdateDelete
     * runs inside it.
     */
    @Override
    public void deleteByUids(final List<String> uids) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM adverts WHERE uid IN (");
        final int _inputSize = uids.size();
        // Adds one placeholder per uid; for example, three uids give "uid IN (?,?,?)", bound to
        // indexes 1 to 3 in list order below.
        SqlPlaceholders.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SqliteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : uids) {
            // A null uid is bound as SQL NULL, which never equals any value under IN, so it
            // deletes nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    /**
     * Borrows the shared statement before the transaction and hands it back in the finally block
     * after endTransaction, so it is returned whether or not the delete throws.
     */
    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        final SqliteStatement _stmt = __statement.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __statement.release(_stmt);
        }
    }
    
    /**
     * Like insert, the whole list is applied in one transaction; rows whose rowId matches nothing
     * in the table are left unchanged by the UPDATE.
     */
    @Override
    public void update(final List<Advert2> adverts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfAdvert2.handleMultiple(adverts);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    /**
     * Returns the adverts among the given uids whose validFrom/validTo range contains date,
     * comparing the bound date string with the stored strings in SQL.
     */
    @Override
    public List<Advert2> getAdverts(final List<String> uids, final String date) {
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM adverts WHERE uid IN (");
        final int _inputSize = uids.size();
        SqlPlaceholders.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND ");
        _stringBuilder.append("?");
        _stringBuilder.append(" >= validFrom AND ");
        _stringBuilder.append("?");
        _stringBuilder.append(" <= validTo");
        final String _sql = _stringBuilder.toString();
        // The uids take indexes 1 to n and the date takes n+1 and n+2; with two uids, the date is
        // bound at 3 and 4 and the query has 4 arguments.
        final int _argCount = 1 + _inputSize + 1;
        final SqliteQuery _statement = SqliteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : uids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // The same date is checked against both ends of the validity range
        _argIndex = 1 + _inputSize;
        _statement.bindString(_argIndex, date);
        _argIndex ++;
        _statement.bindString(_argIndex, date);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = CursorUtil.query(__db, _statement, false);
        try {
            // Column indexes are looked up once by name before the loop, so the mapping does not
            // depend on the column order of SELECT *.
            final int _cursorIndexOfRowId = CursorHelper.getColumnIndex(_cursor, "rowid");
            final int _cursorIndexOfUid = CursorHelper.getColumnIndex(_cursor, "uid");
            final int _cursorIndexOfExternalId = CursorHelper.getColumnIndex(_cursor, "external_id");
            final int _cursorIndexOfTitle = CursorHelper.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfDescription = CursorHelper.getColumnIndex(_cursor, "description");
            final int _cursorIndexOfPrice = CursorHelper.getColumnIndex(_cursor, "price");
            final int _cursorIndexOfValidFrom = CursorHelper.getColumnIndex(_cursor, "validFrom");
            final int _cursorIndexOfValidTo = CursorHelper.getColumnIndex(_cursor, "validTo");
            final int _cursorIndexOfRootDomain = CursorHelper.getColumnIndex(_cursor, "rootDomain");
            final int _cursorIndexOfImage = CursorHelper.getColumnIndex(_cursor, "image");
            final int _cursorIndexOfImageWidth = CursorHelper.getColumnIndex(_cursor, "image_width");
            final int _cursorIndexOfImageHeight = CursorHelper.getColumnIndex(_cursor, "image_height");
            final int _cursorIndexOfLink = CursorHelper.getColumnIndex(_cursor, "link");
            // The list is sized to the cursor's row count, so it holds one Advert2 per matching
            // row, in cursor order.
            final List<Advert2> _result = new ArrayList<Advert2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Advert2 _item_1;
                final int _tmpRowId;
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                final String _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getString(_cursorIndexOfUid);
                }
                final String _tmpExternalId;
                if (_cursor.isNull(_cursorIndexOfExternalId)) {
                    _tmpExternalId = null;
                } else {
                    _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpPrice;
                if (_cursor.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                }
                final String _tmpValue;
                if (_cursor.isNull(_cursorIndexOfValidFrom)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(_cursorIndexOfValidFrom);
                }
                final LocalDateTime _tmpValidFrom;
                // A NULL validFrom column reaches parseDateTime as null; what it returns then is
                // up to DatabaseConverters.
                _tmpValidFrom = DatabaseConverters.INSTANCE.parseDateTime(_tmpValue);
                final String _tmpValue_1;
                if (_cursor.isNull(_cursorIndexOfValidTo)) {
                    _tmpValue_1 = null;
                } else {
                    _tmpValue_1 = _cursor.getString(_cursorIndexOfValidTo);
                }
                final LocalDateTime _tmpValidTo;
                _tmpValidTo = DatabaseConverters.INSTANCE.parseDateTime(_tmpValue_1);
                final String _tmpRootDomain;
                if (_cursor.isNull(_cursorIndexOfRootDomain)) {
                    _tmpRootDomain = null;
                } else {
                    _tmpRootDomain = _cursor.getString(_cursorIndexOfRootDomain);
                }
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                } else {
                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                }
                final Integer _tmpImageWidth;
                if (_cursor.isNull(_cursorIndexOfImageWidth)) {
                    _tmpImageWidth = null;
                } else {
                    _tmpImageWidth = _cursor.getInt(_cursorIndexOfImageWidth);
                }
                final Integer _tmpImageHeight;
                if (_cursor.isNull(_cursorIndexOfImageHeight)) {
                    _tmpImageHeight = null;
                } else {
                    _tmpImageHeight = _cursor.getInt(_cursorIndexOfImageHeight);
                }
                final String _tmpLink;
                if (_cursor.isNull(_cursorIndexOfLink)) {
                    _tmpLink = null;
                } else {
                    _tmpLink = _cursor.getString(_cursorIndexOfLink);
                }
                // Argument order here has to match the Advert2 constructor; the two Integer image
                // sizes stay null when their columns are NULL.
                _item_1 = new Advert2(_tmpRowId,_tmpUid,_tmpExternalId,_tmpTitle,_tmpDescription,_tmpPrice,_tmpValidFrom,_tmpValidTo,_tmpRootDomain,_tmpImage,_tmpImageWidth,_tmpImageHeight,_tmpLink);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
