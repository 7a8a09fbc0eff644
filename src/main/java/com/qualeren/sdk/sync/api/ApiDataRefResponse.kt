/*
 * Response shape for ObjectStoreApi.fetchRef: previous and key strings plus updated and created
 * longs, all nullable.
 */
package com.qualeren.sdk.sync.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiDataRefResponse(
    @Json(name = "previous") val previous: String?,
    @Json(name = "key") val key: String?,
    @Json(name = "updated") val updated: Long?,
    @Json(name = "created") val created: Long?
)
