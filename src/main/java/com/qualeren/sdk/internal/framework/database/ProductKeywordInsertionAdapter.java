/*
 * Supplies the insert SQL used by ProductKeywordDaoImpl.insertAll and binds one ProductKeyword per
 * statement, with the four fields in slots 1 to 4 in that SQL's column order.
 */
package com.qualeren.sdk.internal.framework.database;

import h1.b0_2;
import h1.p_2;
import m1.e_2;

public final class ProductKeywordInsertionAdapter extends p_2 {
  public ProductKeywordInsertionAdapter(final b0_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    // nullif turns a rowid of 0 into NULL, so SQLite assigns a fresh rowid to new entities, and OR
    // REPLACE removes any row that clashes on a unique key before inserting.
    return "INSERT OR REPLACE INTO `products_keywords` (`rowid`,`uid`,`product_uid`,`keyword`) "
        + "VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public final void d(final e_2 stmt, final Object item) {
    // The cast expects every item to be a ProductKeyword; any other type throws
    // ClassCastException.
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
  }
}
