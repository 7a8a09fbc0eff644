/*
 * Holds the three token counts mapped from snake_case JSON keys; UsageJsonAdapter converts it to
 * and from JSON.
 */
package com.jalbedor.garmeria.data.api.models.input

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Usage(
  @Json(name = "prompt_tokens") val promptTokens: Int,
  @Json(name = "completion_tokens") val completionTokens: Int,
  @Json(name = "total_tokens") val totalTokens: Int
)
