/*
 * Resolves, once per query cursor, the column positions that ProductSearcher.readRow reads for
 * each product row. A missing column makes getColumnIndexOrThrow throw before any row is read.
 */
package com.qualeren.sdk.internal.repository.search

import android.database.Cursor

internal class ProductColumns(cursor: Cursor) {
  val uidIndex = cursor.getColumnIndexOrThrow("uid")
  val nameIndex = cursor.getColumnIndexOrThrow("name")
  val shortNameIndex = cursor.getColumnIndexOrThrow("short_name")
  val sectorIndex = cursor.getColumnIndexOrThrow("sector")
  val priceIndex = cursor.getColumnIndexOrThrow("price")
  val linkIndex = cursor.getColumnIndexOrThrow("link")
  val offerLabelIndex = cursor.getColumnIndexOrThrow("offer_label")
  val rootDomainIndex = cursor.getColumnIndexOrThrow("root_domain")
  val siteIndex = cursor.getColumnIndexOrThrow("site")
  val thumbnailIndex = cursor.getColumnIndexOrThrow("thumbnail")
  val logoIndex = cursor.getColumnIndexOrThrow("logo")
  /**
   * score is the computed relevance alias from the FtsSearcher query, not a stored column.
   */
  val scoreIndex = cursor.getColumnIndexOrThrow("score")
}
