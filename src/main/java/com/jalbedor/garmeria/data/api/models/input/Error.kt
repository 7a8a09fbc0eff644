/*
 * Moshi model for an error body whose single error key holds an ErrorInfo.
 */
package com.jalbedor.garmeria.data.api.models.input

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    @Json(name = "error")
    val error: ErrorInfo
)
