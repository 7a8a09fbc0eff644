/*
 * Reads and writes rows of the products_keywords table and looks up products through it. Writes go
 * through three helper objects built in the constructor on the same database object. Each write
 * follows one pattern: b(), then c(), then the work inside try, r() on success, and m() in a
 * finally block. The two finder methods build their SQL at call time because the number of bound
 * values depends on the sizes of the passed sets. They bind arguments in the order the clauses
 * appear and map each cursor row to a ProductEntity, while count() reports the number of keyword
 * rows.
 */
package com.qualeren.sdk.internal.framework.database;

import android.database.Cursor;
import h1.b0_2;
import h1.d0_2;
import i7.l0_2;
import j1.b_2;
import j1.c_2;
import m1.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Product keywords DAO implementation.
 */
public final class ProductKeywordDaoImpl implements ProductKeywordDao {
  /**
   * This instance is also passed to each helper created in the constructor, so every statement in
   * this class runs against one database object.
   */
  public final b0_2 database;

  public final ProductKeywordInsertionAdapter insertionAdapter;

  public final ProductKeywordUpdateAdapter updateAdapter;

  public final ProductKeywordDeleteAllQuery deleteAllQuery;

  public ProductKeywordDaoImpl(final b0_2 database) {
    this.database = database;
    this.insertionAdapter = new ProductKeywordInsertionAdapter(database);
    this.updateAdapter = new ProductKeywordUpdateAdapter(database);
    this.deleteAllQuery = new ProductKeywordDeleteAllQuery(database);
  }

  @Override
  public final void insertAll(final List<ProductKeyword> list) {
    // b() comes before c() here and in every other write; the work sits in try so that m() in the
    // finally runs even when it throws, while r() is reached only when it returns normally.
    this.database.b();
    this.database.c();
    try {
      // Each element is bound by ProductKeywordInsertionAdapter.d; an element whose rowid is 0
      // gets a new rowid, and one that clashes on a unique key replaces the stored row.
      this.insertionAdapter.e(list);
      this.database.r();
    } finally {
      this.database.m();
    }
  }

  @Override
  public final void updateAll(final List<ProductKeyword> list) {
    this.database.b();
    this.database.c();
    try {
      // Rows are matched by each element's rowid through ProductKeywordUpdateAdapter.d, so an
      // element with no matching rowid changes nothing.
      this.updateAdapter.f(list);
      this.database.r();
    } finally {
      this.database.m();
    }
  }

  @Override
  public final void clear() {
    this.database.b();
    // The statement is obtained before c() and handed back through c(stmt) in the finally block,
    // after m(), so it is handed back even when the delete throws.
    final e_2 stmt = this.deleteAllQuery.a();
    this.database.c();
    try {
      stmt.executeUpdateDelete();
      this.database.r();
    } finally {
      this.database.m();
      this.deleteAllQuery.c(stmt);
    }
  }

  @Override
  public final void deleteByUids(final List<String> list) {
    this.database.b();
    final StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("DELETE FROM products_keywords WHERE uid IN (");
    // list.size() is passed here and the loop below binds exactly that many values from index 1,
    // so for ["a","b"] "a" goes to 1 and "b" to 2.
    l0_2.b(stringBuilder, list.size());
    stringBuilder.append(")");
    final e_2 stmt = this.database.e(stringBuilder.toString());
    int argIndex = 1;
    for (final String s : list) {
      // A null uid is bound as SQL NULL, and since a comparison with NULL is never true, that
      // entry deletes nothing.
      if (s == null) {
        stmt.bindNull(argIndex);
      } else {
        stmt.bindString(argIndex, s);
      }
      argIndex++;
    }
    // All binding happens before c(), so a failure while building or binding the statement leaves
    // c(), r() and m() uncalled.
    this.database.c();
    try {
      stmt.executeUpdateDelete();
      this.database.r();
    } finally {
      this.database.m();
    }
  }

  /**
   * Returns products linked to keyword s, skipping any uid in set, ordered by ascending mocha_rank
   * and capped at n rows; DISTINCT keeps a product once even when several keyword rows link it.
   */
  @Override
  public final List<ProductEntity> findByKeyword(final String s, final int n,
      final Set<String> set) {
    final StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("SELECT DISTINCT p.* FROM products AS p JOIN products_keywords AS k ON "
            + "p.uid = k.product_uid WHERE k.keyword = ");
    stringBuilder.append("?");
    stringBuilder.append(" AND p.uid NOT IN (");
    final int inputSize = set.size();
    l0_2.b(stringBuilder, inputSize);
    stringBuilder.append(")");
    stringBuilder.append(" ORDER BY p.mocha_rank LIMIT ");
    stringBuilder.append("?");
    final String query = stringBuilder.toString();
    // There is one slot for the keyword, one per excluded uid and one for the limit. With set
    // {"u1","u2"}, argCount is 4, so the keyword goes to 1, the uids to 2 and 3, and n to 4.
    final int argCount = 1 + inputSize + 1;
    final d0_2 stmt = d0_2.g(query, argCount);
    int argIndex = 1;
    // A null keyword is bound as NULL; k.keyword = NULL is never true, so the result is then
    // empty.
    if (s == null) {
      stmt.bindNull(argIndex);
    } else {
      stmt.bindString(argIndex, s);
    }
    argIndex++;
    for (final String s2 : set) {
      // A null in set makes p.uid NOT IN (...) never true under SQL null rules, which also empties
      // the result.
      if (s2 == null) {
        stmt.bindNull(argIndex);
      } else {
        stmt.bindString(argIndex, s2);
      }
      argIndex++;
    }
    // The limit uses the fixed last index; argIndex equals argCount by this point anyway (2 +
    // inputSize).
    stmt.bindLong(argCount, n);
    this.database.b();
    final Cursor cursor = c_2.b(this.database, stmt, false);
    try {
      // The int for each column name is computed once before the loop and reused for every row.
      final int columnIndexOrThrow = b_2.b(cursor, "rowid");
      final int columnIndex = b_2.b(cursor, "uid");
      final int columnIndex2 = b_2.b(cursor, "name");
      final int columnIndex3 = b_2.b(cursor, "short_name");
      final int columnIndex4 = b_2.b(cursor, "sector");
      final int columnIndex5 = b_2.b(cursor, "price");
      final int columnIndex6 = b_2.b(cursor, "link");
      final int columnIndex7 = b_2.b(cursor, "offer_label");
      final int columnIndex8 = b_2.b(cursor, "mocha_rank");
      final int columnIndex9 = b_2.b(cursor, "root_domain");
      final int columnIndex10 = b_2.b(cursor, "site");
      final int columnIndex11 = b_2.b(cursor, "thumbnail");
      final int columnIndex12 = b_2.b(cursor, "logo");
      final int columnIndex13 = b_2.b(cursor, "keywords");
      // The list is presized to the cursor's row count, so an empty result gives an empty list,
      // never null.
      final List<ProductEntity> list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        final int rowid = cursor.getInt(columnIndexOrThrow);
        // Text columns are null-checked and kept as null, while rowid and mocha_rank are read with
        // getInt directly.
        final String value = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
        final String value2 = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
        final String value3 = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
        final String value4 = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
        final String value5 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
        final String value6 = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
        final String value7 = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
        final int int1 = cursor.getInt(columnIndex8);
        final String value8 = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
        final String value9 = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
        final String value10 = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
        final String value11 = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
        final String string = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
        // The keywords column text, which may be null, becomes the entity's list through
        // DatabaseConverters.splitCommaList.
        list.add(new ProductEntity(
            rowid,
            value,
            value2,
            value3,
            value4,
            value5,
            value6,
            value7,
            int1,
            value8,
            value9,
            value10,
            value11,
            DatabaseConverters.splitCommaList(string)
        ));
      }
      return list;
    } finally {
      // Closing the cursor and calling h() on the statement both run whether mapping succeeds or
      // throws.
      cursor.close();
      stmt.h();
    }
  }

  /**
   * Works like findByKeyword but also requires a products_categories row whose rowid equals the
   * product's rowid and whose category is in set; set2 holds the uids to skip.
   */
  @Override
  public final List<ProductEntity> findByKeywordAndCategories(final String s,
      final Set<String> set, final int n, final Set<String> set2) {
    final StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("SELECT DISTINCT p.* FROM products AS p JOIN products_keywords AS k "
            + "ON p.uid = k.product_uid JOIN products_categories AS c ON p.rowid = c.rowid WHERE "
            + "k.keyword = ");
    stringBuilder.append("?");
    stringBuilder.append(" AND c.category IN (");
    final int inputSize = set.size();
    l0_2.b(stringBuilder, inputSize);
    stringBuilder.append(") AND p.uid NOT IN (");
    final int inputSize2 = set2.size();
    l0_2.b(stringBuilder, inputSize2);
    stringBuilder.append(")");
    stringBuilder.append(" ORDER BY p.mocha_rank LIMIT ");
    stringBuilder.append("?");
    final String query = stringBuilder.toString();
    // Slots follow the clause order: keyword, categories, excluded uids, then limit. With two
    // categories and one excluded uid, argCount is 5, so the categories go to 2 and 3, the uid to
    // 4 and n to 5.
    final int argCount = 1 + inputSize + inputSize2 + 1;
    final d0_2 stmt = d0_2.g(query, argCount);
    int argIndex = 1;
    if (s == null) {
      stmt.bindNull(argIndex);
    } else {
      stmt.bindString(argIndex, s);
    }
    argIndex++;
    // Categories must be bound before set2 because their IN list comes first in the SQL; swapping
    // the loops would shift every value into the other list.
    for (final String s2 : set) {
      if (s2 == null) {
        stmt.bindNull(argIndex);
      } else {
        stmt.bindString(argIndex, s2);
      }
      argIndex++;
    }
    // A null category simply never matches, but a null in set2 empties the whole result, as in
    // findByKeyword.
    for (final String s3 : set2) {
      if (s3 == null) {
        stmt.bindNull(argIndex);
      } else {
        stmt.bindString(argIndex, s3);
      }
      argIndex++;
    }
    stmt.bindLong(argCount, n);
    this.database.b();
    final Cursor cursor = c_2.b(this.database, stmt, false);
    try {
      final int columnIndexOrThrow = b_2.b(cursor, "rowid");
      final int columnIndex = b_2.b(cursor, "uid");
      final int columnIndex2 = b_2.b(cursor, "name");
      final int columnIndex3 = b_2.b(cursor, "short_name");
      final int columnIndex4 = b_2.b(cursor, "sector");
      final int columnIndex5 = b_2.b(cursor, "price");
      final int columnIndex6 = b_2.b(cursor, "link");
      final int columnIndex7 = b_2.b(cursor, "offer_label");
      final int columnIndex8 = b_2.b(cursor, "mocha_rank");
      final int columnIndex9 = b_2.b(cursor, "root_domain");
      final int columnIndex10 = b_2.b(cursor, "site");
      final int columnIndex11 = b_2.b(cursor, "thumbnail");
      final int columnIndex12 = b_2.b(cursor, "logo");
      final int columnIndex13 = b_2.b(cursor, "keywords");
      // Row mapping is identical to findByKeyword, so a change to the products columns or the
      // ProductEntity constructor must be made in both places.
      final List<ProductEntity> list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        final int rowid = cursor.getInt(columnIndexOrThrow);
        final String value = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
        final String value2 = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
        final String value3 = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
        final String value4 = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
        final String value5 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
        final String value6 = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
        final String value7 = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
        final int int1 = cursor.getInt(columnIndex8);
        final String value8 = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
        final String value9 = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
        final String value10 = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
        final String value11 = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
        final String string = cursor.isNull(columnIndex13) ? null : cursor.getString(columnIndex13);
        list.add(new ProductEntity(
            rowid,
            value,
            value2,
            value3,
            value4,
            value5,
            value6,
            value7,
            int1,
            value8,
            value9,
            value10,
            value11,
            DatabaseConverters.splitCommaList(string)
        ));
      }
      return list;
    } finally {
      cursor.close();
      stmt.h();
    }
  }

  @Override
  public final int count() {
    // The query has no parameters, hence an argument count of 0.
    final d0_2 stmt = d0_2.g("SELECT COUNT() FROM products_keywords", 0);
    this.database.b();
    final Cursor cursor = c_2.b(this.database, stmt, false);
    try {
      // COUNT() yields one row; returning 0 covers a cursor with no first row.
      if (cursor.moveToFirst()) {
        return cursor.getInt(0);
      }
      return 0;
    } finally {
      cursor.close();
      stmt.h();
    }
  }

}
