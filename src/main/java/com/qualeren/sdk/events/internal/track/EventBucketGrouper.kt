/*
 * Splits records into buckets keyed by bucket name, day, campaign and user, and keeps keys in the
 * order first seen. Install, first-run and ad-impression events share a general bucket. SDK_ERROR
 * gets an error bucket, and database upgrades are dropped. Every other type gets a summary bucket
 * under its own name.
 */
package com.qualeren.sdk.events.internal.track

import com.qualeren.sdk.events.MochaEventType
import com.qualeren.sdk.events.internal.data.EventRecord

internal class EventBucketGrouper : (List<EventRecord>) -> List<EventBucket> {
  override fun invoke(list: List<EventRecord>): List<EventBucket> {
    val data = mutableMapOf<EventBucketKey, EventBucket>()
    for (event in list) {

      val eventType = MochaEventType.findByEvent(event.name)
      // The four listed types get the same key as the else branch; they differ only in which
      // bucket class is made below.
      val key = when {
        eventType == MochaEventType.SDK_ERROR
          || eventType == MochaEventType.SDK_QUICKLINKS_SHOWN
          || eventType == MochaEventType.SDK_SEARCH_PERFORMED
          || eventType == MochaEventType.SDK_RESULTS_SHOWN -> {
          EventBucketKey.factory.create(
            event = event,
            bucketName = event.name
          )
        }
        eventType in EventBucketKey.generalEventTypes -> {
          EventBucketKey.factory.create(
            event = event,
            bucketName = "general"
          )
        }
        eventType == MochaEventType.SDK_DATABASE_UPGRADE -> {
          // Database upgrade events are not sent

          null
        }
        else -> {
          EventBucketKey.factory.create(
            event = event,
            bucketName = event.name
          )
        }
      }

      // An existing bucket for the key is reused; otherwise one is created and stored. For
      // example, two SDK_SEARCH_PERFORMED rows for one user, campaign and day end up in one
      // SummaryBucket holding both, and install and first-run rows from that day share one
      // GeneralBucket.
      val bucket = if (key != null) data[key] ?: when {
        eventType in EventBucketKey.generalEventTypes -> GeneralBucket(key)
        eventType == MochaEventType.SDK_ERROR -> ErrorBucket(key)
        eventType == MochaEventType.SDK_DATABASE_UPGRADE -> null
        else -> SummaryBucket(key)
      }?.also { data[key] = it } else null
      bucket?.events?.add(event)
    }
    return data.values.toList()
  }
}
