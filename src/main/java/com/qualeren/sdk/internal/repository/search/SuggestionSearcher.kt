package com.qualeren.sdk.internal.repository.search

import android.database.Cursor
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.di.FrameworkComponent

/**
 * Suggestions keep only the uid. No link factory is needed, so init sets only the database holder
 * and query generator.
 */
internal class SuggestionSearcher : FtsSearcher<Suggestion, SuggestionColumns>("j") {

  init {
    val di = MochaSdkInternal.framework as FrameworkComponent
    proxy = di.database
    sqlQueryGenerator = di.sqlQueryGeneratorProvider.get()
  }

  /**
   * Getter for the score.
   */
  override fun getScore(searchable: Suggestion): Double {
    // Suggestions carry no score of their own.
    return 0.0
  }

  /**
   * Reads a suggestion from the table.
   */
  override fun readRow(dataCursor: Cursor, columns: SuggestionColumns): Suggestion {
    val uid = dataCursor.getString(columns.uidIndex)
    return Suggestion(uid)
  }

  /**
   * Gets the required columns for a suggestion from a suggestion cursor.
   */
  override fun getColumns(cursor: Cursor): SuggestionColumns {
    return SuggestionColumns(cursor)
  }
}
