/*
 * Room data access for the filter_words table: counting rows, inserting batches, deleting by diff
 * uid or deleting everything, and checking whether a name is present.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface FilterWordDao {
    @Query("SELECT count(*) FROM filter_words")
    fun count(): Int

    /**
     * With ABORT, a name already in the table breaks the unique name index and the insert throws,
     * so the batch is not added.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertFilterWords(filterWords: List<FilterWordEntity>)

    /**
     * Deletes every word that belongs to any of the given diff uids.
     */
    @Query("DELETE FROM filter_words WHERE diff_uid in (:diffUids)")
    fun deleteFilterWords(diffUids: List<String>)

    @Query("DELETE FROM filter_words")
    fun clear()

    /**
     * Returns 0 or 1, because name is unique.
     */
    @Query("SELECT count(*) FROM filter_words WHERE name = :name")
    fun countFilterWordsByName(name: String): Int
}
