/*
 * Reads and writes the brand_keyword table and finds brands through its full-text index.
 * replaceKeywords swaps out the keywords of only the brands named in the new list. Both searches
 * match keywords against the FTS query and filter by type, and searchBrands also drops blocklisted
 * brands.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
internal interface BrandKeywordDao {

  @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
  fun insertKeywords(keywords: List<BrandKeywordEntity>)

  @Query("DELETE FROM brand_keyword WHERE brandUid IN (:brandUids)")
  fun deleteKeywordsByBrandUids(brandUids: List<String?>)

  @Query("DELETE FROM brand_keyword")
  fun clear()

  @Transaction
  fun replaceKeywords(newKeywords: List<BrandKeywordEntity>) {
    // Deleting first removes keywords a brand no longer has; brands absent from newKeywords keep
    // theirs, and @Transaction commits the delete and insert together.
    deleteKeywordsByBrandUids(newKeywords.mapNotNull { it.brandUid })
    insertKeywords(newKeywords)
  }

  /**
   * The outer ORDER BY recommendable DESC sets the result order, and LIMIT counts only rows left
   * after the type and blocklist filters.
   */
  @Query(
    value = """
      SELECT * FROM brand WHERE id IN (
         SELECT brand_fts.rowid FROM brand_fts
         JOIN brand_keyword ON brand_keyword.rowid = brand_fts.rowid
         WHERE brand_keyword MATCH :query
         ORDER BY bm25(brand_keyword)
      )
      AND type IN (:types)
      AND uid NOT IN (
         SELECT brand_uid FROM brand_blocklist
         WHERE string_value NOT IN (:keywords)
         AND int_value IS NULL
         AND double_value IS NULL
         AND date_value IS NULL
      )
      ORDER BY recommendable DESC
      LIMIT :limit
      """
  )
  /**
   * A blocklist row with only string_value set hides its brand unless that value is in keywords: a
   * row (X, "promo") hides X for {"sale"} but not for {"promo"}.
   */
  fun searchBrands(query: String?, types: Set<String?>, limit: Int, keywords: Set<String>): List<BrandEntity?>?

  @Query(
    value = """
      SELECT * FROM brand WHERE id IN (
         SELECT brand_fts.rowid FROM brand_fts
         JOIN brand_keyword ON brand_keyword.rowid = brand_fts.rowid
         WHERE brand_keyword MATCH :query
         ORDER BY bm25(brand_keyword)
      ) AND type IN (:types)
      ORDER BY recommendable DESC
      LIMIT :limit
      """
  )
  /**
   * Same search without the blocklist filter; note that limit comes before types here.
   */
  fun searchBrandsLimited(query: String?, limit: Int, types: Set<String?>): List<BrandEntity?>?

  @Query("SELECT COUNT(*) FROM brand_keyword")
  fun count(): Int
}
