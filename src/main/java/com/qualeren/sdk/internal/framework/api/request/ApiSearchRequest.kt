/*
 * Search request body with three required string fields sent as client_id, campaign_id and text.
 */
package com.qualeren.sdk.internal.framework.api.request

import ie.Json
import ie.JsonClass

@JsonClass(generateAdapter = true)
class ApiSearchRequest(
  @Json(name = "client_id") val clientId: String,
  @Json(name = "campaign_id") val campaignId: String,
  @Json(name = "text") val text: String
)
