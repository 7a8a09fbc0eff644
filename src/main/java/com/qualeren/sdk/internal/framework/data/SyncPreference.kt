/*
 * Moshi-serializable record of the sync state for one data key, stored as JSON with field names
 * equal to the property names; only dataVersion may be null.
 */
package com.qualeren.sdk.internal.framework.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SyncPreference(
  @Json(name = "key") val key: String,
  @Json(name = "dataId") val dataId: String,
  @Json(name = "currentRef") val currentRef: String,
  @Json(name = "appVersion") val appVersion: String,
  @Json(name = "dataVersion") val dataVersion: String?,
  @Json(name = "syncUtcTime") val syncUtcTime: Long,
)
