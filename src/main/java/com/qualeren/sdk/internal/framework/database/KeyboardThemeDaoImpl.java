/*
 * Reads and writes KeyboardTheme2 rows, each holding a rowid, uid and json, in the keyboard_themes
 * table. Each query builds a parameterized statement, calls database.b(), reads through a Cursor,
 * then closes the cursor and calls h() on the statement in a finally block. Each write puts its
 * work between database.c() and database.m(), and calls r() only once that work has finished
 * without throwing. Three nested classes hold the SQL for insert, update and clear, and the
 * constructor builds each of them once on the same database.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;

import h1.b0_2;
import h1.d0_2;
import h1.h0_2;
import h1.o;
import h1.p_2;
import i7.l0_2;
import j1.b_2;
import j1.c_2;
import m1.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO backed by the keyboard_themes table.
 */
public final class KeyboardThemeDaoImpl implements KeyboardThemeDao {
  public final b0_2 database;

  public final KeyboardThemeInsertionAdapter insertionAdapter;

  public final KeyboardThemeUpdateAdapter updateAdapter;

  public final KeyboardThemeClearQuery clearQuery;

  /**
   * All three helpers are built on the database passed in here, so every method of this DAO works
   * against that one database.
   */
  public KeyboardThemeDaoImpl(b0_2 database) {
    this.database = database;
    this.insertionAdapter = new KeyboardThemeInsertionAdapter(database);
    this.updateAdapter = new KeyboardThemeUpdateAdapter(database);
    this.clearQuery = new KeyboardThemeClearQuery(database);
  }

  @Override
  public int count() {
    final String sql = "SELECT COUNT() FROM keyboard_themes";
    final d0_2 _statement = d0_2.g(sql, 0);
    database.b();
    final Cursor _cursor = c_2.b(database, _statement, false);
    try {
      final int _result;
      // A COUNT() query yields a single row, but if the cursor still has no first row, the method
      // returns 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closing the cursor and calling h() sit in finally, so both run even when reading the count
      // throws.
      _cursor.close();
      _statement.h();
    }
  }

  @Override
  public void insertBrands(final List<KeyboardTheme2> themes) {
    database.b();
    database.c();
    try {
      // r() comes after e(themes) inside the try, so it is skipped if the insert throws, while m()
      // in finally still runs.
      insertionAdapter.e(themes);
      database.r();
    } finally {
      database.m();
    }
  }

  @Override
  public void deleteBrands(final List<String> uids) {
    database.b();
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM keyboard_themes WHERE uid IN (");
    // The loop below binds one value per uid starting at index 1, so the text appended here must
    // hold exactly uids.size() parameters; three uids need three.
    l0_2.b(_stringBuilder, uids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final e_2 _stmt = database.e(_sql);
    int _argIndex = 1;
    for (final String _item : uids) {
      // A null uid binds SQL NULL, which an IN test never matches, so that entry deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is built and bound before c(), so only its execution runs inside the try
    // block.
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
      // c(_stmt) runs after m() in finally, so the statement obtained from a() is handed back
      // whether or not the delete succeeds.
      clearQuery.c(_stmt);
    }
  }

  @Override
  public void updateBrands(final List<KeyboardTheme2> themes) {
    database.b();
    database.c();
    try {
      // Same order as insertBrands: r() is reached only if f(themes) completes, and m() always
      // runs.
      updateAdapter.f(themes);
      database.r();
    } finally {
      database.m();
    }
  }

  @Override
  public KeyboardTheme2 getBrandByUid(final String uid) {
    final String sql = "SELECT * FROM keyboard_themes WHERE uid = ?";
    final d0_2 _statement = d0_2.g(sql, 1);
    // A null uid binds NULL, and uid = NULL is never true in SQL, so in that case the method
    // returns null.
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    database.b();
    final Cursor _cursor = c_2.b(database, _statement, false);
    try {
      final int _cursorIndexOfRowid = b_2.b(_cursor, "rowid");
      final int _cursorIndexOfUid = b_2.b(_cursor, "uid");
      final int _cursorIndexOfJson = b_2.b(_cursor, "json");
      final KeyboardTheme2 _result;
      // Only the first matching row is read; when there is no match, the result is null.
      if (_cursor.moveToFirst()) {
        final int _tmpRowid;
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpBrandMetaJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpBrandMetaJson = null;
        } else {
          _tmpBrandMetaJson = _cursor.getString(_cursorIndexOfJson);
        }
        _result = new KeyboardTheme2(_tmpRowid,_tmpUid,_tmpBrandMetaJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.h();
    }
  }

  @Override
  public List<KeyboardTheme2> getBrandsPage(final int count) {
    final String sql = "SELECT * FROM keyboard_themes LIMIT ?";
    final d0_2 _statement = d0_2.g(sql, 1);
    // count goes straight into LIMIT: 0 gives an empty list, and 5 over a table of 3 rows gives 3
    // items.
    _statement.bindLong(1, count);
    database.b();
    final Cursor _cursor = c_2.b(database, _statement, false);
    try {
      final int _cursorIndexOfRowid = b_2.b(_cursor, "rowid");
      final int _cursorIndexOfUid = b_2.b(_cursor, "uid");
      final int _cursorIndexOfJson = b_2.b(_cursor, "json");
      // getCount() only sets the list's starting capacity; rows are added as moveToNext() steps
      // forward from before the first row.
      final List<KeyboardTheme2> _result = new ArrayList<KeyboardTheme2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KeyboardTheme2 _item;
        final int _tmpRowid;
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpBrandMetaJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpBrandMetaJson = null;
        } else {
          _tmpBrandMetaJson = _cursor.getString(_cursorIndexOfJson);
        }
        _item = new KeyboardTheme2(_tmpRowid,_tmpUid,_tmpBrandMetaJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.h();
    }
  }

  public static final class KeyboardThemeInsertionAdapter extends p_2 {
    public KeyboardThemeInsertionAdapter(b0_2 database) {
      super(database);
    }

    @Override
    public String b() {
      // nullif turns a rowId of 0 into NULL, so SQLite assigns a new rowid; a nonzero rowId such
      // as 7 instead replaces any row already holding 7.
      return "INSERT OR REPLACE INTO `keyboard_themes` (`rowid`,`uid`,`json`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public void d(e_2 stmt, Object item) {
      KeyboardTheme2 value = (KeyboardTheme2) item;
      stmt.bindLong(1, value.rowId);
      if (value.uid == null) {
        stmt.bindNull(2);
      } else {
        stmt.bindString(2, value.uid);
      }
      if (value.json == null) {
        stmt.bindNull(3);
      } else {
        stmt.bindString(3, value.json);
      }
    }
  }

  public static final class KeyboardThemeUpdateAdapter extends o {
    public KeyboardThemeUpdateAdapter(b0_2 database) {
      super(database);
    }

    @Override
    public String b() {
      // rowId fills both the SET and the WHERE, so rows are found by rowId, and a theme whose
      // rowId is absent from the table changes nothing.
      return "UPDATE OR REPLACE `keyboard_themes` SET `rowid` = ?,`uid` = ?,`json` = ? WHERE `rowid` = ?";
    }

    @Override
    public void d(e_2 stmt, Object item) {
      KeyboardTheme2 value = (KeyboardTheme2) item;
      stmt.bindLong(1, value.rowId);
      if (value.uid == null) {
        stmt.bindNull(2);
      } else {
        stmt.bindString(2, value.uid);
      }
      if (value.json == null) {
        stmt.bindNull(3);
      } else {
        stmt.bindString(3, value.json);
      }
      // Parameter 4 is the WHERE rowid, the key the update matches on; it takes the same value as
      // parameter 1.
      stmt.bindLong(4, value.rowId);
    }
  }

  public static final class KeyboardThemeClearQuery extends h0_2 {
    public KeyboardThemeClearQuery(b0_2 database) {
      super(database);
    }

    @Override
    public String b() {
      // Has no WHERE clause, so it removes every row; clear() runs it.
      return "DELETE FROM keyboard_themes";
    }
  }
}
