/*
 * Moshi model holding the message string of an error payload.
 */
package com.jalbedor.garmeria.data.api.models.input

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorInfo(
    @Json(name = "message")
    val message: String
)
