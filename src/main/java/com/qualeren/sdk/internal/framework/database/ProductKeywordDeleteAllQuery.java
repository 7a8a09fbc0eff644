/*
 * Supplies the fixed SQL that ProductKeywordDaoImpl.clear() executes to delete every row of
 * products_keywords.
 */
package com.qualeren.sdk.internal.framework.database;

import h1.b0_2;
import h1.h0_2;

public final class ProductKeywordDeleteAllQuery extends h0_2 {
  public ProductKeywordDeleteAllQuery(final b0_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    return "DELETE FROM products_keywords";
  }
}
