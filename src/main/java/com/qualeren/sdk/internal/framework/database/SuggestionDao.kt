/*
 * Stores suggestions and their categories and searches them through the suggestion_fts index
 * ranked by bm25. The filtered search further keeps only suggestions with a non-negative value
 * that are uncategorized or in one of the requested categories.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface SuggestionDao {

  @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
  fun insertSuggestions(suggestions: List<SuggestionEntity?>?): List<Long?>?

  @Query("DELETE FROM suggestion WHERE uid IN (:uids)")
  fun deleteByUids(uids: List<String?>?)

  @Insert(onConflict = OnConflictStrategy.Companion.IGNORE)
  fun insertCategories(categories: List<SuggestionCategoryEntity?>?)

  /**
   * Category rows are removed too, through the cascade from suggestion_category.
   */
  @Query("DELETE FROM suggestion")
  fun clear()

  @Query(
    value = """
        SELECT * FROM suggestion WHERE id IN (
            SELECT rowid FROM suggestion_fts
            WHERE suggestion_fts MATCH :query
            ORDER BY bm25(suggestion_fts)
            LIMIT :limit
        )
        """
  )
  /**
   * LIMIT applies inside the subquery to the best bm25 matches; the outer select does not keep
   * that order.
   */
  fun searchSuggestions(query: String?, limit: Int): Array<SuggestionEntity?>?

  @Query(
    value = """
        SELECT * FROM suggestion WHERE id IN (
            SELECT suggestion.id 
            FROM suggestion_fts
            JOIN suggestion ON suggestion.id = suggestion_fts.rowid
            LEFT JOIN suggestion_category ON suggestion.id = suggestion_category.rowid
            WHERE (
                (NOT EXISTS (SELECT 1 FROM suggestion_category WHERE suggestion_category.rowid = suggestion.id) AND suggestion.value >= 0)
                OR (suggestion_category.category IN (:categories) AND suggestion.value >= 0))
            AND suggestion_fts MATCH :query
            ORDER BY bm25(suggestion_fts)
            LIMIT :limit
        )
        """
  )
  /**
   * With categories {"news"}, an uncategorized suggestion of value 3 is kept, one tagged only
   * "sports" is dropped, and any with value -1 is dropped; an empty set keeps only uncategorized
   * ones.
   */
  fun searchSuggestionsFiltered(
    query: String,
    limit: Int,
    categories: Set<String>
  ): Array<SuggestionEntity?>?

  @Query(value = "SELECT COUNT(*) FROM suggestion")
  fun count(): Int
}
