/*
 * Reads and writes the suggestions table and its suggestions_categories link table on one database
 * handle. Every write follows the same order: b() and c() first, then the statement or adapter
 * call, r() only if that returns normally, and m() in finally. Both searches bind a caller-given
 * LIKE pattern and a row cap and copy the rows into a SuggestionEntity array built from rowid, uid
 * and value. The filtered search joins through suggestions_categories, so only suggestions linked
 * to one of the listed categories come back.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import java.util.List;
import java.util.Set;

public final class SuggestionDaoImpl implements SuggestionDao {
    public final h1.b0_2 database;
    public final SuggestionInsertionAdapter suggestionInsertionAdapter;
    public final SuggestionCategoryInsertionAdapter suggestionCategoryInsertionAdapter;
    public final SuggestionDeleteAllQuery deleteAllQuery;

    public SuggestionDaoImpl(h1.b0_2 __db) {
        this.database = __db;
        this.suggestionInsertionAdapter = new SuggestionInsertionAdapter(__db);
        this.suggestionCategoryInsertionAdapter = new SuggestionCategoryInsertionAdapter(__db);
        this.deleteAllQuery = new SuggestionDeleteAllQuery(__db);
    }

    @Override // com.qualeren.sdk.internal.framework.database.SuggestionDao
    public int count() {
        // COUNT(1) counts every row; the fallback 0 applies only if the cursor has no first row.
        h1.d0_2 _statement = h1.d0_2.g("SELECT COUNT(1) FROM suggestions", 0);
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

    @Override // com.qualeren.sdk.internal.framework.database.SuggestionDao
    public List<Long> insertSuggestions(List<SuggestionEntity> suggestions) {
        this.database.b();
        this.database.c();
        try {
            // The list returned by g() reaches the caller only after r() has run; a throw from g()
            // skips both r() and the return.
            List<Long> result = this.suggestionInsertionAdapter.g(suggestions);
            this.database.r();
            return result;
        } finally {
            this.database.m();
        }
    }

    @Override // com.qualeren.sdk.internal.framework.database.SuggestionDao
    public void deleteByUids(List<String> uids) {
        this.database.b();
        StringBuilder _stringBuilder = new StringBuilder().append("DELETE FROM suggestions WHERE uid IN (");
        i7.l0_2.b(_stringBuilder, uids.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        m1.e_2 _stmt = this.database.e(_sql);
        // The loop binds one value per uid, from index 1 in iteration order, so the text must hold
        // uids.size() placeholders; a null uid binds NULL and removes nothing.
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

    @Override // com.qualeren.sdk.internal.framework.database.SuggestionDao
    public void clear() {
        this.database.b();
        // The statement comes from a() before c() and is handed back to c() in finally after m(),
        // whether or not the delete throws.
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

    @Override // com.qualeren.sdk.internal.framework.database.SuggestionDao
    public void insertCategories(List<SuggestionCategoryEntity> categories) {
        this.database.b();
        this.database.c();
        try {
            this.suggestionCategoryInsertionAdapter.e(categories);
            this.database.r();
        } finally {
            this.database.m();
        }
    }

    @Override // com.qualeren.sdk.internal.framework.database.SuggestionDao
    public SuggestionEntity[] searchSuggestions(String query, int maxMatches) {
        // query is used as the LIKE pattern exactly as given, so the caller supplies any % or _
        // wildcards and escapes literal ones with a backslash, the ESCAPE character; for example
        // abc% returns uids starting with abc, sorted ascending, at most maxMatches of them.
        h1.d0_2 _statement = h1.d0_2.g("SELECT * FROM suggestions WHERE uid LIKE ? ESCAPE '\\' ORDER BY uid ASC LIMIT ?", 2);
        if (query == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, query);
        }
        _statement.bindLong(2, (long) maxMatches);
        this.database.b();
        Cursor _cursor = j1.c_2.b(this.database, _statement, false);
        try {
            int _cursorIndexOfRowid = j1.b_2.b(_cursor, "rowid");
            int _cursorIndexOfUid = j1.b_2.b(_cursor, "uid");
            int _cursorIndexOfValue = j1.b_2.b(_cursor, "value");
            // Sized from getCount() so the loop fills one slot per row; a query with no rows gives
            // an empty array, not null.
            SuggestionEntity[] _result = new SuggestionEntity[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                int _item_rowid = _cursor.getInt(_cursorIndexOfRowid);
                String _item_uid = _cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid);
                int _item_value = _cursor.getInt(_cursorIndexOfValue);
                _result[_index] = new SuggestionEntity(_item_rowid, _item_uid, _item_value);
                _index++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }

    @Override // com.qualeren.sdk.internal.framework.database.SuggestionDao
    public SuggestionEntity[] searchSuggestionsFiltered(String query, int maxMatches, Set<String> categories) {
        // DISTINCT collapses the duplicate rows the join yields when one suggestion is linked to
        // several requested categories, and LIMIT counts rows after that collapse.
        StringBuilder _stringBuilder = androidx.activity.e_2.a("SELECT DISTINCT s.rowid, uid, value FROM suggestions AS s JOIN suggestions_categories AS c ON s.rowid = c.rowid WHERE c.category IN (");
        int _inputSize = categories.size();
        i7.l0_2.b(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND uid LIKE ").append("?").append(" ESCAPE '\\' ORDER BY uid ASC LIMIT ").append("?");
        String _sql = _stringBuilder.toString();
        // Categories take placeholders 1 to n, the pattern n+1 and the cap n+2; with three
        // categories the pattern goes to 4 and maxMatches to 5, which equals _paramCount.
        int _paramCount = _inputSize + 2;
        h1.d0_2 _statement = h1.d0_2.g(_sql, _paramCount);
        int _argIndex = 1;
        for (String category : categories) {
            if (category == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, category);
            }
            _argIndex++;
        }
        int _argIndex2 = _inputSize + 1;
        if (query == null) {
            _statement.bindNull(_argIndex2);
        } else {
            _statement.bindString(_argIndex2, query);
        }
        _statement.bindLong(_paramCount, (long) maxMatches);
        this.database.b();
        Cursor _cursor = j1.c_2.b(this.database, _statement, false);
        try {
            SuggestionEntity[] _result = new SuggestionEntity[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                // Columns are read by position because the select list fixes their order as rowid,
                // uid, value.
                int _item_rowid = _cursor.getInt(0);
                String _item_uid = _cursor.isNull(1) ? null : _cursor.getString(1);
                int _item_value = _cursor.getInt(2);
                _result[_index] = new SuggestionEntity(_item_rowid, _item_uid, _item_value);
                _index++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }
}
