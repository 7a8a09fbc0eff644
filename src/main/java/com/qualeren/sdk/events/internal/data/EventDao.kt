/*
 * Room access to the event table: inserts, status changes by row id, removal of old rows, and the
 * pending query that feeds uploads.
 */
package com.qualeren.sdk.events.internal.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
internal interface EventDao {
  @Insert
  fun insert(event: EventRecord): Long

  /**
   * Partial update: Room matches the EventStatusUpdate on the primary key and writes only its
   * columns.
   */
  @Update(entity = EventRecord::class, onConflict = OnConflictStrategy.REPLACE)
  fun updateStatus(update: EventStatusUpdate)

  @Update(entity = EventRecord::class, onConflict = OnConflictStrategy.REPLACE)
  fun updateStatuses(update: List<EventStatusUpdate>)

  @Query("DELETE FROM event WHERE timestamp < :timestamp")
  fun deleteEventsBefore(timestamp: Long)

  /**
   * Rows must be strictly earlier and still PENDING, and they come back oldest first.
   */
  @Query("SELECT * FROM event WHERE timestamp < :timestamp AND status = 'PENDING' ORDER BY timestamp ASC")
  fun getEventsBefore(timestamp: Long): List<EventRecord>
}
