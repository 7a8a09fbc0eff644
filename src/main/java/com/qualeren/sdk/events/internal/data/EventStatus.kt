package com.qualeren.sdk.events.internal.data

/**
 * Where a stored event is on its way to the track server; kept by name in the event table.
 */
internal enum class EventStatus {
  PENDING,
  SENDING,
  SUCCESS,
}
