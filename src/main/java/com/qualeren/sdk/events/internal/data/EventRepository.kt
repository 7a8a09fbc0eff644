/*
 * Builds the database row for a tracked event. Each known event subtype contributes its own fields
 * as string pairs, which are serialized to JSON with the map adapter. Any other event gets an
 * empty map. The campaign id comes from the client config, and the user id comes from
 * EventUserIdProvider.
 */
package com.qualeren.sdk.events.internal.data

import com.qualeren.sdk.events.Event
import com.qualeren.sdk.events.SdkAdImpressionEvent
import com.qualeren.sdk.events.SdkDatabaseUpgradeEvent
import com.qualeren.sdk.events.SdkErrorEvent
import com.qualeren.sdk.events.SdkFirstRunEvent
import com.qualeren.sdk.events.SdkInstallEvent
import com.qualeren.sdk.events.UtcTimestamp
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class EventRepository(
  moshi: Moshi,
  val clientConfigLoader: ClientConfigRepository,
  val eventUserId: EventUserIdProvider
) {

  val payloadAdapter: JsonAdapter<Map<String, String>> =
    moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))

  /**
   * A PENDING row for the event under the root campaign and the events user id (made on first use);
   * the event's own fields go into the JSON payload.
   */
  fun toEventRecord(event: Event, timestamp: UtcTimestamp): EventRecord {
    val params: Map<String, String?> = when (event) {
      is SdkAdImpressionEvent -> mapOf("advert_id" to event.advertId, "time" to event.time)
      is SdkDatabaseUpgradeEvent -> mapOf("utm_content" to event.utmContent, "from" to event.from, "to" to event.to)
      is SdkInstallEvent -> mapOf("time" to event.time.toIsoString())
      is SdkFirstRunEvent -> mapOf("time" to event.time.toIsoString())
      is SdkErrorEvent -> mapOf("error" to event.error.toString())
      else -> emptyMap()
    }
    return EventRecord(
      id = 0,
      name = event.event,
      timestamp = timestamp,
      campaignId = clientConfigLoader.getConfig().rootCampaignId,
      status = EventStatus.PENDING,
      userId = eventUserId.userIdPreference.value ?: eventUserId.createUserId(),
      payload = payloadAdapter.toJson(params.filterValues { it != null }.mapValues { it.value!! })
    )
  }
}
