/*
 * Supplies an unbuilt Room builder for the events database in events.db; EventsDatabaseHolder
 * calls build on it.
 */
package com.qualeren.sdk.events.internal.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.qualeren.sdk.internal.commons.DatabaseProvider

internal class EventsDatabaseBuilder(val context: Context) : DatabaseProvider<EventsDatabase> {
  override fun createBuilder(): RoomDatabase.Builder<EventsDatabase> {
    return Room.databaseBuilder(context,
      EventsDatabase::class.java, "events.db")
  }
}
