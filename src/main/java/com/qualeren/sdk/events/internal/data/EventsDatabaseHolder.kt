/*
 * Builds the events database once, on the first getDatabase call, and returns that instance
 * afterward; the thread check runs on every call.
 */
package com.qualeren.sdk.events.internal.data

import com.qualeren.sdk.internal.assertNotMainThread
import com.qualeren.sdk.internal.commons.DatabaseProvider

internal class EventsDatabaseHolder(databaseBuilder: DatabaseProvider<EventsDatabase>) {
  private val database: Lazy<EventsDatabase> = lazy {
    databaseBuilder.createBuilder().build()
  }

  fun getDatabase(): EventsDatabase {
    assertNotMainThread()

    return database.value
  }
}
