/*
 * Identity of a bucket: as a data class, records with equal bucket name, formatted day, campaign
 * id and user id fall into the same bucket.
 */
package com.qualeren.sdk.events.internal.track

import com.qualeren.sdk.events.MochaEventType
import com.qualeren.sdk.events.internal.data.EventRecord

internal data class EventBucketKey(
  val bucketName: String,
  val date: String?,
  val campaignId: String,
  val userId: String
) {
  companion object {
    val factory = EventBucketKeyFactory()
    private val dateFormatter = tk.b_2.c("yyyy-MM-dd")
    /**
     * These types share the general bucket name, and each of their events is sent as its own
     * request.
     */
    val generalEventTypes = setOf(
      MochaEventType.SDK_INSTALL,
      MochaEventType.SDK_FIRST_RUN,
      MochaEventType.SDK_AD_IMPRESSION
    )
  }

  class EventBucketKeyFactory {
    fun create(
      event: EventRecord,
      bucketName: String
    ): EventBucketKey {
      return EventBucketKey(
        bucketName = bucketName,
        date = dateFormatter.b(event.timestamp.zonedDateTime),
        campaignId = event.campaignId,
        userId = event.userId
      )
    }
  }
}
