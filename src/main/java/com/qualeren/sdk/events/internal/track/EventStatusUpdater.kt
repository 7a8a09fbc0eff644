/*
 * Claims pending events older than a given time. It reads them, then marks them all in one batch
 * update: database-upgrade events, which the grouper never sends, become SUCCESS, and the rest
 * become SENDING so later reads skip them. The returned records are the ones read before the
 * update, so their status still says PENDING.
 */
package com.qualeren.sdk.events.internal.track

import com.qualeren.sdk.events.MochaEventType
import com.qualeren.sdk.events.internal.data.EventRecord
import com.qualeren.sdk.events.internal.data.EventStatus
import com.qualeren.sdk.events.internal.data.EventStatusUpdate
import com.qualeren.sdk.events.internal.data.EventsDatabaseHolder

internal class EventStatusUpdater : (EventsDatabaseHolder, Long) -> List<EventRecord> {
  override fun invoke(proxy: EventsDatabaseHolder, timestamp: Long): List<EventRecord> {
    val dao = proxy.getDatabase().eventDao()
    val events = dao.getEventsBefore(timestamp)
    dao.updateStatuses(
      events.map { EventStatusUpdate(
        id = it.id,
        status = if (MochaEventType.SDK_DATABASE_UPGRADE.matches(it.name)) EventStatus.SUCCESS else EventStatus.SENDING
      ) }
    )
    return events
  }
}
