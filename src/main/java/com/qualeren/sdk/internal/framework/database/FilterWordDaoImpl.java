/*
 * Reads and writes the filter_words table on the database handle it is given: two row counts, a
 * batch insert through FilterWordInsertionAdapter, a delete of every row through
 * FilterWordDeleteAllQuery, and a delete by a list of diff_uid values. Each write calls b() and
 * c() on the handle first, calls r() only after its statement or adapter call returns normally,
 * and calls m() in finally so m() runs on both paths. The reads call b() before running their
 * query and release the cursor and the statement in finally, even when reading throws.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.List;

public final class FilterWordDaoImpl implements FilterWordDao {
    public final h1.b0_2 database;
    public final FilterWordInsertionAdapter filterWordInsertionAdapter;
    public final FilterWordDeleteAllQuery deleteAllQuery;

    public FilterWordDaoImpl(h1.b0_2 __db) {
        this.database = __db;
        this.filterWordInsertionAdapter = new FilterWordInsertionAdapter(__db);
        this.deleteAllQuery = new FilterWordDeleteAllQuery(__db);
    }

    @Override // com.qualeren.sdk.internal.framework.database.FilterWordDao
    public int count() {
        // The query has no placeholders, so zero arguments are declared; the fallback 0 applies
        // only if the cursor gives no first row.
        h1.d0_2 _statement = h1.d0_2.g("SELECT COUNT() FROM filter_words", 0);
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

    @Override // com.qualeren.sdk.internal.framework.database.FilterWordDao
    public void insertFilterWords(List<FilterWordEntity> filterWords) {
        this.database.b();
        this.database.c();
        try {
            this.filterWordInsertionAdapter.e(filterWords);
            this.database.r();
        } finally {
            this.database.m();
        }
    }

    @Override // com.qualeren.sdk.internal.framework.database.FilterWordDao
    public int countFilterWordsByName(String name) {
        // The name fills the single placeholder; a null name binds NULL, and because name = NULL
        // is never true in SQL, that call counts 0.
        h1.d0_2 _statement = h1.d0_2.g("SELECT COUNT() FROM filter_words WHERE name = ?", 1);
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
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

    @Override // com.qualeren.sdk.internal.framework.database.FilterWordDao
    public void clear() {
        this.database.b();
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

    @Override // com.qualeren.sdk.internal.framework.database.FilterWordDao
    public void deleteFilterWords(List<String> diffUids) {
        this.database.b();
        StringBuilder _stringBuilder = new StringBuilder().append("DELETE FROM filter_words WHERE diff_uid IN (");
        i7.l0_2.b(_stringBuilder, diffUids.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        m1.e_2 _stmt = this.database.e(_sql);
        // One value is bound per list element, from index 1 in iteration order, so the text built
        // above must carry exactly diffUids.size() placeholders; a null entry binds NULL and
        // deletes nothing, since IN never matches NULL.
        int _argIndex = 1;
        for (String diffUid : diffUids) {
            if (diffUid == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, diffUid);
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
}
