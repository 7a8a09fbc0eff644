package com.qualeren.sdk.internal.repository.search

import android.database.Cursor

/**
 * Only uid is read per row, but score must still exist.
 */
internal class SuggestionColumns(cursor: Cursor) {
  val uidIndex = cursor.getColumnIndexOrThrow("uid")

  init {
    // Only checks that the score column is present
    cursor.getColumnIndexOrThrow("score")
  }
}
