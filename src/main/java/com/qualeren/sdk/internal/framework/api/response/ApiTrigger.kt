/*
 * Holds a trigger read from JSON and converts it into a TriggerEntity for the database. toEntity
 * checks uid first, then substitutes 0 for a null rate limit and an empty array for null
 * conditions. advertId and both time values pass through unchanged.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.internal.framework.database.TriggerEntity
import com.qualeren.sdk.internal.framework.triggers.Condition
import com.qualeren.sdk.internal.requireNotNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import rk.g_2

@JsonClass(generateAdapter = true)
internal class ApiTrigger(
  @Json(name = "uid") override val uid: String?,
  @Json(name = "advert_id") val advertId: String?,
  @Json(name = "start_time") val startTime: g_2?,
  @Json(name = "end_time") val endTime: g_2?,
  @Json(name = "rate_limit_minutes") val rateLimitMinutes: Int?,
  @Json(name = "conditions") val conditions: Array<Condition>?,
  @Json(name = "diffOperation") override val diffOperation: String?
) : DiffItem {
  fun toEntity(): TriggerEntity {
    requireNotNull(uid, "ApiTrigger Missing: uid")
    // The first argument 0 and the null are fixed literals. Example: rateLimitMinutes null and
    // conditions null become 0 and an empty array.
    return TriggerEntity(
      0,
      uid,
      advertId,
      startTime,
      endTime,
      rateLimitMinutes ?: 0,
      null,
      conditions ?: emptyArray()
    )
  }
}
