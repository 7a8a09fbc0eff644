/*
 * Room entity for the event table; an id of 0 lets Room assign a new id on insert.
 */
package com.qualeren.sdk.events.internal.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.qualeren.sdk.events.UtcTimestamp

@Entity(
  tableName = "event"
)
internal class EventRecord(

  @PrimaryKey(autoGenerate = true) val id: Int,

  val name: String,

  val timestamp: UtcTimestamp,

  val campaignId: String,

  val status: EventStatus,

  val userId: String,

  val payload: String
)
