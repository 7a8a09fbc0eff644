/*
 * Request body that sends the text under the JSON key prompt, together with a recompose flag.
 */
package com.jalbedor.garmeria.data.api.models.output

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarmeRiaPromptBody(
  @Json(name = "prompt") val text: String,
  @Json(name = "recompose") val recompose: Boolean
)
