/*
 * Visits each bucket and turns it into EventParams. General and error buckets give one entry per
 * event, while a summary bucket collapses into a single entry. Results build up in the instance,
 * so each batch needs a new flattener.
 */
package com.qualeren.sdk.events.internal.track

import com.qualeren.sdk.events.internal.data.EventRecord
import com.squareup.moshi.Moshi

internal class EventFlattener(private val moshi: Moshi) : BucketVisitor, (List<EventBucket>) -> List<EventParams> {

  private val results = mutableListOf<EventParams>()

  override fun invoke(list: List<EventBucket>): List<EventParams> {
    for (bucket in list) {
      bucket.accept(this)
    }
    // The list returned is the instance's own accumulating list.
    return results
  }

  override fun visitGeneral(bucket: GeneralBucket) {
    for (event in bucket.getEvents()) {
      results.add(EventParams.factory.create(moshi = moshi, event = event, extraParams = null))
    }
  }

  override fun visitError(bucket: ErrorBucket) {
    for (event in bucket.getEvents()) {
      results.add(EventParams.factory.create(moshi = moshi, event = event, extraParams = null))
    }
  }

  override fun visitSummary(bucket: SummaryBucket) {

    // Worked example: three rows in one bucket give one entry built from the last row, which is
    // the newest for oldest-first input, with number_times 3 and event_date from the key. A null
    // date leaves only number_times. The copy keeps every field of that row except its id, which
    // becomes 0.
    if (bucket.getEvents().isNotEmpty()) {
      val item = bucket.getEvents().last()
      val event = EventRecord(
        id = 0,
        name = item.name,
        timestamp = item.timestamp,
        campaignId = item.campaignId,
        status = item.status,
        userId = item.userId,
        payload = item.payload
      )
      val date: String? = bucket.key.date
      val count: String = bucket.getEvents().size.toString()
      results.add(EventParams.factory.create(moshi = moshi, event = event, extraParams = listOfNotNull(date?.let { PARAM_DATE to it }, PARAM_COUNT to count).toMap()))
    }
  }

  companion object {
    private const val PARAM_DATE = "event_date"
    private const val PARAM_COUNT = "number_times"
  }
}
