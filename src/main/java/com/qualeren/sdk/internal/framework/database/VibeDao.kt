/*
 * Room data access for vibes: inserts and deletes, prefix search through vibes_fts limited to
 * chosen categories, lists of vibes per emoji key, and per-vibe view metrics that leave out one
 * impression. The search methods join vibes_categories. The metric methods aggregate vibe_metrics
 * rows per vibe.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.MapColumn
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
internal interface VibeDao {

    @Query("SELECT count(*) FROM vibes")
    fun count(): Int

    /**
     * IGNORE keeps rows that already exist. Room returns one row id per input vibe, with -1 for
     * each ignored one.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertVibes(vibes: List<Vibe>): List<Long>

    @Query("DELETE FROM vibes WHERE uid IN (:uids)")
    fun deleteVibes(uids: List<String>)

    @Query("DELETE FROM vibes")
    fun clear()

    /**
     * IGNORE skips rows that break the unique (category, rowid) index, so repeat links are dropped
     * without an error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertVibeCategories(categories: List<VibeCategoryEntity>)

    /**
     * The query is suffixed as query || '*'; for example "caf" becomes "caf*". The subquery
     * only decides which rowids qualify, and the final order is mocha_rank ascending. A vibe in
     * two requested categories is returned once per matching category row.
     */
    @Query(
        "SELECT v.* FROM vibes v INNER JOIN vibes_categories c ON c.rowid = v.rowid WHERE c.category IN (:categories) AND v.rowid IN " +
                "(SELECT rowid FROM vibes_fts WHERE vibes_fts MATCH :query || '*' GROUP BY rowid ORDER BY bm25(vibes_fts, 0.0, 10.0, 0.0, 1.0, 2.0)) " +
                "ORDER BY v.mocha_rank ASC LIMIT :limit"
    )
    fun searchVibes(query: String, categories: List<String>, limit: Int): List<Vibe>

    /**
     * Works like searchVibes, but drops vibes whose uid is in excludedUids before the limit, so
     * excluded vibes don't use up any of the limit.
     */
    @Query(
        "SELECT v.* FROM vibes v INNER JOIN vibes_categories c ON c.rowid = v.rowid WHERE c.category IN (:categories) AND v.rowid IN " +
                "(SELECT rowid FROM vibes_fts WHERE vibes_fts MATCH :query || '*' GROUP BY rowid ORDER BY bm25(vibes_fts, 0.0, 10.0, 0.0, 1.0, 2.0)) " +
                "AND v.uid NOT IN (:excludedUids) ORDER BY v.mocha_rank ASC LIMIT :limit"
    )
    fun searchVibesExcluding(query: String, categories: List<String>, excludedUids: Set<String>, limit: Int): List<Vibe>

    /**
     * Excludes featured vibes and vibes with neither an image nor a video. uid is vibes_recent's
     * primary key, so the LEFT JOIN gives at most one row per vibe.
     */
    @Transaction
    @Query(
        "SELECT v.* FROM vibes v LEFT JOIN vibes_recent r ON v.uid = r.uid " +
            "WHERE v.uid NOT IN (SELECT uid FROM vibes_featured) " +
            "AND (v.image_uid IS NOT NULL OR v.video_uid IS NOT NULL) " +
            "AND v.uid IN (SELECT uid FROM emojis_vibes WHERE emoji_uid = :key) " +
            "ORDER BY v.rowid"
    )
    suspend fun getVibesForKey(key: String): List<Vibe>

    /**
     * Counts each vibe's metric rows from other impressions. For example, three rows with one from
     * impressionId give view_count 2. Vibes with no other rows are left out by HAVING.
     */
    @Transaction
    @Query(
        "SELECT v.uid AS uid, v.time_span AS time_span, coalesce(count(r.uid), 0) AS view_count, " +
            "coalesce(sum(time_spent), 0) AS time_spent FROM vibes v " +
            "LEFT JOIN vibe_metrics r ON r.uid = v.uid AND r.impression_id <> :impressionId " +
            "GROUP BY v.uid HAVING view_count <> 0"
    )
    suspend fun getVibeDetailsMap(impressionId: String): Map<@MapColumn(columnName = "uid") String, CategoryTimeSpan>

    /**
     * Room groups the vibes_featured rows by their category column, and the map holds a list for
     * each category.
     */
    @Transaction
    @Query("SELECT * FROM vibes_featured WHERE uid IN (SELECT uid FROM emojis_vibes WHERE emoji_uid = :key)")
    suspend fun getVibesGroupedByCategory(key: String): Map<@MapColumn(columnName = "category") String, List<Vibe>>

    @Transaction
    @Query("SELECT * FROM vibes_featured WHERE category = :category AND uid IN (SELECT uid FROM emojis_vibes WHERE emoji_uid = :key)")
    suspend fun getVibesByCategory(category: String, key: String): List<Vibe>

    /**
     * Unlike the map version there is no HAVING, so a vibe with no other metrics still returns
     * view_count 0 and time_spent 0.
     */
    @Query(
        "SELECT v.uid AS uid, v.time_span AS time_span, coalesce(count(r.uid), 0) AS view_count, " +
            "coalesce(sum(time_spent), 0) AS time_spent FROM vibes v " +
            "LEFT JOIN vibe_metrics r ON r.uid = v.uid AND r.impression_id <> :impressionId " +
            "WHERE v.uid = :uid GROUP BY v.uid"
    )
    suspend fun getVibeDetails(impressionId: String, uid: String): CategoryTimeSpan
}
