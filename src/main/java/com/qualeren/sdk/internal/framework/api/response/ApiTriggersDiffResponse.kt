/*
 * Triggers diff: strings under "delete", ApiTrigger entries under "insert", either may be null.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class ApiTriggersDiffResponse(
  @Json(name = "delete") val deletes: Array<String>?,
  @Json(name = "insert") val inserts: Array<ApiTrigger>?
)
