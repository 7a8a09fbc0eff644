/*
 * Supplies the update SQL used by ProductKeywordDaoImpl.updateAll and binds one ProductKeyword per
 * statement, matching the stored row by the entity's rowid.
 */
package com.qualeren.sdk.internal.framework.database;

import h1.b0_2;
import h1.o;
import m1.e_2;

public final class ProductKeywordUpdateAdapter extends o {
  public ProductKeywordUpdateAdapter(final b0_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    // If the new values break a unique constraint, OR REPLACE removes the clashing row instead of
    // failing the update.
    return "UPDATE OR REPLACE `products_keywords` SET `rowid` = ?,`uid` = ?,`product_uid` = ?,"
        + "`keyword` = ? WHERE `rowid` = ?";
  }

  @Override
  public final void d(final e_2 stmt, final Object item) {
    final ProductKeyword value = (ProductKeyword) item;
    stmt.bindLong(1, value.rowid);
    if (value.uid == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.uid);
    }
    if (value.productUid == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.productUid);
    }
    if (value.keyword == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.keyword);
    }
    // The rowid is bound twice, to SET slot 1 and WHERE slot 5, so the matched row keeps its
    // rowid.
    stmt.bindLong(5, value.rowid);
  }
}
