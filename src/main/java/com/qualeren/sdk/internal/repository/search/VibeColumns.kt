/*
 * Resolves the vibe column positions once per query cursor for VibeSearcher.readRow, throwing
 * before any row is read when a required column is missing.
 */
package com.qualeren.sdk.internal.repository.search

import android.database.Cursor

internal class VibeColumns(cursor: Cursor) {
  val uidIndex = cursor.getColumnIndexOrThrow("uid")
  val typeIndex = cursor.getColumnIndexOrThrow("type")
  val createdAtIndex = cursor.getColumnIndexOrThrow("created_at")
  val nameIndex = cursor.getColumnIndexOrThrow("name")
  val thumbnailIndex = cursor.getColumnIndexOrThrow("thumbnail")
  val featuredIndex = cursor.getColumnIndexOrThrow("featured")
  val creativesIndex = cursor.getColumnIndexOrThrow("creatives")

  init {
    // Only checks that the keywords column is present
    cursor.getColumnIndexOrThrow("keywords")
  }

  /**
   * Initializers and init blocks run in declaration order, so keywords is checked after creatives
   * and before score and mocha_rank.
   */
  val scoreIndex = cursor.getColumnIndexOrThrow("score")
  val mochaRankIndex = cursor.getColumnIndexOrThrow("mocha_rank")
}
