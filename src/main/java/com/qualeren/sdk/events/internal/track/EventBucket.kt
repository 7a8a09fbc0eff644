/*
 * Base for buckets of events that share one key. The grouper appends to events, and visitors read
 * copies from getEvents.
 */
package com.qualeren.sdk.events.internal.track

import com.qualeren.sdk.events.internal.data.EventRecord

internal sealed class EventBucket(val key: EventBucketKey) {

  @JvmField
  val events = ArrayList<EventRecord>()

  fun getEvents(): List<EventRecord> = events.toList()

  abstract fun accept(visitor: BucketVisitor)
}
