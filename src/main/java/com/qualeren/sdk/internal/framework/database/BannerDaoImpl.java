/*
 * Runs SQL on the banners table through the b0_2 handle given to the constructor. getAll and
 * getByUid bind a statement and hand it to the query helper, which maps the rowid, uid and json
 * columns into BannerEntity objects. Each write calls b(), then c(), calls r() only after its
 * statement or adapter returns normally, and reaches m() in finally. insert and replace share one
 * INSERT OR REPLACE adapter. clear takes its statement from BannerClearQuery and passes it back to
 * that object's c() at the end.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import h1.b0_2;
import h1.d0_2;
import h1.h0_2;
import h1.p_2;
import i7.l0_2;
import j1.c_2;
import m1.e_2;

import java.util.List;

/**
 * DAO backed by the banners table.
 */
public final class BannerDaoImpl implements BannerDao {
    public final b0_2 database;

    /**
     * Holds the INSERT OR REPLACE text and the binding for banner rows, and both insert and
     * replace go through it.
     */
    public final BannerInsertionAdapter insertionAdapter;

    public final BannerClearQuery clearQuery;

    public BannerDaoImpl(b0_2 database) {
        this.database = database;
        this.insertionAdapter = new BannerInsertionAdapter(database);
        this.clearQuery = new BannerClearQuery(database);
    }

    @Override
    public int count() {
        final String sql = "SELECT COUNT() FROM banners";
        final d0_2 _statement = d0_2.g(sql, 0);
        database.b();
        final Cursor _cursor = c_2.b(database, _statement, false);
        try {
            final int _result;
            // A COUNT() query yields one row, so the 0 branch is reached only if the cursor comes
            // back empty.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed and h() is called on the statement whether the read returned or
            // threw.
            _cursor.close();
            _statement.h();
        }
    }

    @Override
    public List<BannerEntity> getAll() {
        final d0_2 _statement = d0_2.g("SELECT * FROM banners", 0);
        return query(_statement);
    }

    @Override
    public BannerEntity getByUid(final String uid) {
        final d0_2 _statement = d0_2.g("SELECT * FROM banners WHERE uid = ?", 1);
        _statement.bindString(1, uid);
        final List<BannerEntity> _result = query(_statement);
        // The unique uid index allows at most one match, so the first row is the whole answer, and
        // no match gives null.
        return _result.isEmpty() ? null : _result.get(0);
    }

    /**
     * Shared by getAll and getByUid. Each passes in a statement that is already bound, and this
     * method reads every row and finishes the statement in finally.
     */
    private List<BannerEntity> query(final d0_2 _statement) {
        database.b();
        final Cursor _cursor = c_2.b(database, _statement, false);
        try {
            // Positions are found by column name once per query, so the column order that SELECT *
            // returns does not matter.
            final int _cursorIndexOfRowid = j1.b_2.b(_cursor, "rowid");
            final int _cursorIndexOfUid = j1.b_2.b(_cursor, "uid");
            final int _cursorIndexOfJson = j1.b_2.b(_cursor, "json");
            final List<BannerEntity> _result = new java.util.ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // uid and json are read with getString and no isNull test, and rowid is read as a
                // primitive int.
                _result.add(new BannerEntity(_cursor.getInt(_cursorIndexOfRowid), _cursor.getString(_cursorIndexOfUid), _cursor.getString(_cursorIndexOfJson)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }

    @Override
    public void insert(final List<BannerEntity> banners) {
        database.b();
        database.c();
        try {
            // insert makes the same adapter call as replace, so a banner whose uid is already
            // stored replaces that row rather than failing on the unique index.
            insertionAdapter.e(banners);
            database.r();
        } finally {
            database.m();
        }
    }

    /**
     * The uid index is unique, so INSERT OR REPLACE removes the row holding a banner's uid before
     * writing it.
     */
    @Override
    public void replace(final List<BannerEntity> banners) {
        database.b();
        database.c();
        try {
            insertionAdapter.e(banners);
            database.r();
        } finally {
            database.m();
        }
    }

    @Override
    public void delete(final List<String> uids) {
        database.b();
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM banners WHERE uid IN (");
        // The text inside IN ( ) is built from uids.size(). The loop below binds one uid per slot
        // starting at 1, so the two counts must agree; for example, two uids fill slots 1 and 2.
        l0_2.b(_stringBuilder, uids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final e_2 _stmt = database.e(_sql);
        int _argIndex = 1;
        for (String _item : uids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // All binding is finished before c(), and only the execution and r() sit inside the try.
        database.c();
        try {
            _stmt.executeUpdateDelete();
            database.r();
        } finally {
            database.m();
        }
    }

    @Override
    public void clear() {
        database.b();
        final e_2 _stmt = clearQuery.a();
        database.c();
        try {
            _stmt.executeUpdateDelete();
            database.r();
        } finally {
            database.m();
            // The statement taken from clearQuery.a() is passed to clearQuery.c() after m(), even
            // when the delete throws.
            clearQuery.c(_stmt);
        }
    }

    public static final class BannerInsertionAdapter extends p_2 {
        public BannerInsertionAdapter(b0_2 database) {
            super(database);
        }

        @Override
        public String b() {
            // nullif(?, 0) turns a rowId of 0 into NULL, so SQLite assigns a new rowid. For
            // example, rowId 0 gets the next free id, while rowId 7 writes row 7 and replaces it
            // if it exists.
            return "INSERT OR REPLACE INTO `banners` (`rowid`,`uid`,`json`) VALUES (nullif(?, 0),?,?)";
        }

        @Override
        public void d(e_2 stmt, Object item) {
            BannerEntity value = (BannerEntity) item;
            // rowId is always bound as a number, and the 0 case is settled by nullif in the SQL
            // text.
            stmt.bindLong(1, value.rowId);
            // Slots 2 and 3 line up with the uid and json columns named in b(), and a null value
            // binds NULL.
            if (value.uid == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, value.uid);
            }
            if (value.bannerJson == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, value.bannerJson);
            }
        }
    }

    public static final class BannerClearQuery extends h0_2 {
        public BannerClearQuery(b0_2 database) {
            super(database);
        }

        @Override
        public String b() {
            // There is no WHERE clause, so every banner row is removed.
            return "DELETE FROM banners";
        }
    }
}
