/*
 * Room data access for the triggers table: counting rows, inserting and updating batches, deleting
 * by uid or deleting everything, and listing the triggers of one advert.
 */
package com.qualeren.sdk.internal.framework.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
internal interface TriggerDao {
    @Query("SELECT count(*) FROM triggers")
    fun count(): Int

    /**
     * IGNORE skips any trigger whose rowid key already exists and keeps the other rows in the
     * batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertTriggers(triggers: List<TriggerEntity>)

    /**
     * Rows are matched by the rowid primary key. Entities whose rowid isn't stored change nothing.
     */
    @Update
    fun updateTriggers(triggers: List<TriggerEntity>)

    @Query("DELETE FROM triggers WHERE uid IN (:uids)")
    fun deleteTriggersByUid(uids: List<String>)

    @Query("DELETE FROM triggers")
    fun clear()

    /**
     * Uses the advert_id index declared on the entity.
     */
    @Query("SELECT * FROM triggers WHERE advert_id = :advertId")
    fun getTriggersByAdvertId(advertId: String): List<TriggerEntity>
}
