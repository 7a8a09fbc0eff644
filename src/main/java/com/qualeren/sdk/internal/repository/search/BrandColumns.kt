/*
 * Resolves, once per query cursor, the column positions that BrandSearcher.readRow reads for every
 * brand row. Each getColumnIndexOrThrow call throws IllegalArgumentException when its column is
 * missing, so a select list that lacks one fails before any row is read.
 */
package com.qualeren.sdk.internal.repository.search

import android.database.Cursor

internal class BrandColumns(cursor: Cursor) {
  val uidIndex = cursor.getColumnIndexOrThrow("uid")
  val titleIndex = cursor.getColumnIndexOrThrow("title")
  val shortNameIndex = cursor.getColumnIndexOrThrow("short_name")
  val linkIndex = cursor.getColumnIndexOrThrow("link")
  val offerLabelIndex = cursor.getColumnIndexOrThrow("offer_label")
  val thumbnailIndex = cursor.getColumnIndexOrThrow("thumbnail")
  val iconsIndex = cursor.getColumnIndexOrThrow("icons")
  val siteIndex = cursor.getColumnIndexOrThrow("site")
  val keywordsIndex = cursor.getColumnIndexOrThrow("keywords")
  val searchUrlIndex = cursor.getColumnIndexOrThrow("search_url")
  val mochaRankIndex = cursor.getColumnIndexOrThrow("mocha_rank")
  /**
   * score is the relevance alias computed in the FtsSearcher select list, not a stored table
   * column.
   */
  val scoreIndex = cursor.getColumnIndexOrThrow("score")
}
