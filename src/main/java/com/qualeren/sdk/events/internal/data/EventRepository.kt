package com.qualeren.sdk.events.internal.data

import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class EventRepository(
  moshi: Moshi,
  val clientConfigLoader: ClientConfigRepository,
  val eventUserId: EventUserIdProvider
) {

  /**
   * Map<String, String> must be built with Types because generic arguments are erased at runtime.
   */
  val payloadAdapter: JsonAdapter<Map<String, String>> =
    moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))
}
