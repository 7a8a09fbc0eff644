package com.qualeren.sdk.events.internal.data

/**
 * The events waiting to be sent to the track server (Room, version 1); EventsDatabase_Impl creates
 * the table and the DAO.
 */
internal abstract class EventsDatabase : h1.b0_2() {
  abstract fun eventDao(): EventDao
}
