package com.qualeren.sdk.events.internal.data

/**
 * The status column of one event row, for a partial update.
 */
internal data class EventStatusUpdate(
  val id: Int,
  val status: EventStatus,
)
