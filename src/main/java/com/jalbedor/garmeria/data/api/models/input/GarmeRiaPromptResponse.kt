/*
 * Moshi model for a prompt response, wrapping one required result object.
 */
package com.jalbedor.garmeria.data.api.models.input

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GarmeRiaPromptResponse(
    @Json(name = "result")
    val result: Result
)
